/*
 * Turns each ticket, thread, comment, attachment, form, template and product request into an
 * asynchronous network call and routes its outcome to a caller-supplied portal callback. Every
 * request method wraps its work in a runnable built from the request parameters and the callback,
 * and hands it to one of three base-class dispatchers: sendAuthenticatedAPI, sendGuestAPI or
 * sendAPI. Inside that runnable the base run() executes first, and only when errorModel is still
 * null afterwards is the networkInterface call built, with the oauthToken in scope, and enqueued.
 * The enqueued DeskResponseCallback maps failure to the callback's onException and success to one
 * callback method specific to that request. One shared repository instance is created lazily
 * through getInstance and reused by every caller.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;
import com.zoho.desk.asap.api.response.LayoutRulesList;
import com.zoho.desk.asap.api.response.ProductsList;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketComment;
import com.zoho.desk.asap.api.response.TicketConversation;
import com.zoho.desk.asap.api.response.TicketFieldsList;
import com.zoho.desk.asap.api.response.TicketForm;
import com.zoho.desk.asap.api.response.TicketResolution;
import com.zoho.desk.asap.api.response.TicketTemplate;
import com.zoho.desk.asap.api.response.TicketThread;
import com.zoho.desk.asap.api.response.TicketThreads;
import com.zoho.desk.asap.api.response.TicketsList;
import com.zoho.desk.asap.api.response.ValidationRulesList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Adds no request state of its own beyond the shared instance; dispatching, the token and the
 * error model come from DeskBaseAPIRepository and the runnables handed to it.
 */
public class DeskTicketsAPIRepository extends DeskBaseAPIRepository {


    /**
     * Filled on the first getInstance call and never cleared here, so every later caller gets the
     * repository built from that first Context.
     */
    private static DeskTicketsAPIRepository instance = null;


    private DeskTicketsAPIRepository(Context context) {
        super(context);

    }

    /**
     * Returns the shared repository, constructing it only when none exists yet. The context
     * argument matters only on that first call: calling first with one Context and later with
     * another still returns the instance created with the first one, because the later context is
     * never used.
     */
    public static DeskTicketsAPIRepository getInstance(Context context) {
        if (instance == null) {
            instance = new DeskTicketsAPIRepository(context);
        }
        return instance;
    }






    /**
     * Posts a comment on a ticket through the authenticated route. The JSON body is forwarded as
     * given, and isPublic goes straight to the network interface together with the ticket id, so
     * this one method serves both values of that flag. The created comment reaches
     * onTicketComment, the same callback method updateTicketComment reports to.
     */
    public void addTicketComment(final ZDPortalCallback.TicketCommentCallback callback, final JsonObject body, final String ticketId, final HashMap<String, String> requestParams, final boolean isPublic){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                // The base run must come first; errorModel is read only after it returns, and the
                // request below relies on what that base step has prepared.
                super.run();
                // A non-null errorModel stops the request before anything is queued. This method
                // calls no callback method itself on that path, so reporting that error is left to
                // the base runnable.
                if(errorModel != null) {
                    return;
                }
                // enqueue makes the call asynchronous: run returns as soon as the request is
                // queued, and the outcome arrives later through onFailure or onSuccess below.
                networkInterface.addTicketComment(body,ticketId,requestParams,oauthToken,isPublic).enqueue(new DeskResponseCallback<TicketComment>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(TicketComment ticketComment) {
                        callback.onTicketComment(ticketComment);
                    }
                });
            }
        });
    }


    /**
     * Sends a reply on a ticket and reports the resulting thread through onThreadDetailsCallback.
     * getThreadDetails and updateThread report to that same method, so one ThreadDetailsCallback
     * can serve all three requests.
     */
    public void addTicketReply(final ZDPortalCallback.ThreadDetailsCallback callback, final JsonObject body, final String ticketId, final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }
                networkInterface.ticketReply(body,ticketId,requestParams,oauthToken).enqueue(new DeskResponseCallback<TicketThread>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(TicketThread ticketThread) {
                        callback.onThreadDetailsCallback(ticketThread);
                    }
                });
            }
        });
    }





    /**
     * The only method here dispatched through sendGuestAPI, and the only network call here made
     * without an oauthToken argument; it sends just the ticket body and request parameters. The
     * new ticket is delivered through onGuestTicketCreated rather than onTicketCreated, so guest
     * and authenticated creation need different callback types.
     */
    public void createGuestTicket(final ZDPortalCallback.CreateGuestTicketCallback callback, final JsonObject body, final HashMap<String, String> requestParams){

        sendGuestAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.createGuestTicket(body,requestParams).enqueue(new DeskResponseCallback<Ticket>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(Ticket ticket) {
                        callback.onGuestTicketCreated(ticket);
                    }
                });
            }
        });


    }





    /**
     * Authenticated counterpart of createGuestTicket: the same body and parameters are sent, plus
     * the oauthToken, and success goes to onTicketCreated.
     */
    public void createTicket(final ZDPortalCallback.CreateTicketCallback callback, final JsonObject body, final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.createTicket(body,requestParams,oauthToken).enqueue(new DeskResponseCallback<Ticket>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(Ticket ticket) {
                        callback.onTicketCreated(ticket);
                    }
                });
            }
        });


    }




    /**
     * Removes an attachment identified by its id alone, with no ticket id. The response body is
     * received but never read; success is reported as a bare onAttachmentDeleted carrying no data,
     * so a caller that needs the remaining attachments must fetch them again, for example with
     * getTicketAttachments.
     */
    public void deleteAttachment(final ZDPortalCallback.AttachmentDeleteCallback callback, final String attachmentId, final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.deleteAttachment(attachmentId,requestParams,oauthToken).enqueue(new DeskResponseCallback<ResponseBody>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(ResponseBody ticketComment) {
                        callback.onAttachmentDeleted();
                    }
                });
            }
        });


    }




    /**
     * Deletes one comment, addressed by both the ticket id and the comment id. As with
     * deleteAttachment, the response body is ignored and onCommentDeleted carries no arguments.
     */
    public void deleteComment(final ZDPortalCallback.CommentDeleteCallback callback, final String ticketId, final String commentId, final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.deleteTicketComment(ticketId,commentId,requestParams,oauthToken).enqueue(new DeskResponseCallback<ResponseBody>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(ResponseBody ticketComment) {
                        callback.onCommentDeleted();
                    }
                });
            }
        });


    }




    /**
     * Downloads an attachment belonging to a comment, addressed by ticket, comment and attachment
     * ids. Unlike the comment mutations it is dispatched through sendAPI, yet it still passes the
     * oauthToken. The response goes to DeskAttachmentsCallback, which is shared with the other two
     * download methods, so any change to how downloaded data reaches the caller belongs there
     * rather than here.
     */
    public void downloadCommentAttachment(final ZDPortalCallback.DownloadAttachmentCallback callback, final String ticketId, final String commentId, final String attachmentId, final HashMap<String, String> requestParams){

        sendAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }
                // No anonymous response handler is written here; DeskAttachmentsCallback receives
                // the DownloadAttachmentCallback and forwards the result to it.
                networkInterface.downloadTicketCommentAttachment(ticketId,commentId,attachmentId,requestParams,oauthToken).enqueue(new DeskAttachmentsCallback(callback));
            }
        });


    }


    /**
     * Same flow as downloadCommentAttachment, except that the attachment is looked up under a
     * thread id instead of a comment id.
     */
    public void downloadThreadAttachment(final ZDPortalCallback.DownloadAttachmentCallback callback, final String ticketId, final String threadId, final String attachmentId, final HashMap<String, String> requestParams){

        sendAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }
                networkInterface.downloadTicketThreadAttachment(ticketId,threadId,attachmentId,requestParams,oauthToken).enqueue(new DeskAttachmentsCallback(callback));
            }
        });


    }


    /**
     * Downloads an attachment attached directly to the ticket, so only the ticket id and
     * attachment id are needed; it shares the sendAPI route and DeskAttachmentsCallback with the
     * comment and thread downloads.
     */
    public void downloadTicketAttachment(final ZDPortalCallback.DownloadAttachmentCallback callback, final String ticketId, final String attachmentId, final HashMap<String, String> requestParams){

        sendAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }
                networkInterface.downloadTicketAttachment(ticketId,attachmentId,requestParams,oauthToken).enqueue(new DeskAttachmentsCallback(callback));
            }
        });


    }




    /**
     * Fetches the conversation of a ticket through the authenticated route. isPublic is forwarded
     * unchanged to the network interface, as in addTicketComment and updateTicketComment, and the
     * result reaches onConversationDownloaded.
     */
    public void getConversationsList(final ZDPortalCallback.TicketConversationCallback callback, final String ticketId, final HashMap<String, String> requestParams, final boolean isPublic){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }
                networkInterface.getTicketConversations(ticketId,requestParams,oauthToken,isPublic).enqueue(new DeskResponseCallback<TicketConversation>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(TicketConversation ticketConversation) {
                        callback.onConversationDownloaded(ticketConversation);
                    }
                });
            }
        });




    }

    /**
     * Fetches layout rules through sendAPI. There is no id argument, so any narrowing of the
     * request, such as a layout or department, can only come from requestParams.
     */
    public void getLayoutRules(final ZDPortalCallback.LayoutRulesCallback callback, final HashMap<String, String> requestParams){

        sendAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }
                networkInterface.getLayoutRules(requestParams,oauthToken).enqueue(new DeskResponseCallback<LayoutRulesList>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(LayoutRulesList layoutRulesList) {
                        callback.onLayoutRulesDownloaded(layoutRulesList);
                    }
                });
            }
        });




    }

    /**
     * Lists products through sendAPI. searchProducts delivers to the same onProductsDownloaded
     * method, so a ProductsCallback shared between both requests cannot tell from the call alone
     * which one produced the list.
     */
    public void getProductsList(final ZDPortalCallback.ProductsCallback callback, final HashMap<String, String> requestParams){

        sendAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getProducts(requestParams,oauthToken).enqueue(new DeskResponseCallback<ProductsList>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(ProductsList productsList) {
                        callback.onProductsDownloaded(productsList);
                    }
                });
            }
        });

    }





    /**
     * Reads a single thread of a ticket, addressed by ticket id and thread id, and delivers it
     * through onThreadDetailsCallback, the method addTicketReply and updateThread also use.
     */
    public void getThreadDetails(final ZDPortalCallback.ThreadDetailsCallback callback, final String ticketId, final String threadId , final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getThreadDetails(ticketId,threadId,requestParams,oauthToken).enqueue(new DeskResponseCallback<TicketThread>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(TicketThread ticketThread) {
                        callback.onThreadDetailsCallback(ticketThread);
                    }
                });
            }
        });



    }




    /**
     * Lists the threads of a ticket. The TicketThreads result is passed to onThreadsDownloaded
     * whole, with no filtering or paging here, so any such limits travel in requestParams.
     */
    public void getThreadsList(final ZDPortalCallback.ThreadsCallback callback, final String ticketId, final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getThreads(ticketId,requestParams,oauthToken).enqueue(new DeskResponseCallback<TicketThreads>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(TicketThreads ticketThreads) {
                        callback.onThreadsDownloaded(ticketThreads);
                    }
                });
            }
        });



    }




    /**
     * Lists the attachments of a ticket through sendAPI, while the other per-ticket reads here,
     * such as getTicketDetails and getThreadsList, use sendAuthenticatedAPI. The list reaches
     * onAttachmentsDownloaded unchanged.
     */
    public void getTicketAttachments(final ZDPortalCallback.AttachmentsCallback callback, final String ticketId, final HashMap<String, String> requestParams){

        sendAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getTicketAttachments(ticketId,requestParams,oauthToken).enqueue(new DeskResponseCallback<ASAPAttachmentsList>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(ASAPAttachmentsList ticketAttachments) {
                        callback.onAttachmentsDownloaded(ticketAttachments);
                    }
                });
            }
        });




    }


    /**
     * Reads one ticket by id and delivers it through onTicketDetailsCallback, the method
     * updateTicket also reports to, so a single TicketDetailsCallback can refresh a ticket view
     * after either request.
     */
    public void getTicketDetails(final ZDPortalCallback.TicketDetailsCallback callback, final String ticketId, final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getTicketDetails(ticketId,requestParams,oauthToken).enqueue(new DeskResponseCallback<Ticket>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(Ticket ticket) {
                        callback.onTicketDetailsCallback(ticket);
                    }
                });
            }
        });





    }



    /**
     * Fetches ticket field definitions through sendAPI. layoutId is a separate argument rather
     * than an entry in requestParams and is passed after the token; getTicketForm takes it the
     * same way.
     */
    public void getTicketFields(final ZDPortalCallback.TicketFieldsCallback callback, final HashMap<String, String> requestParams, final String layoutId){

        sendAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getTicketFields(requestParams,oauthToken,layoutId).enqueue(new DeskResponseCallback<TicketFieldsList>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(TicketFieldsList ticketFieldsList) {
                        callback.onTicketFieldsDownloaded(ticketFieldsList);
                    }
                });
            }
        });


    }


    /**
     * Fetches the ticket form for a layout through sendAPI, passing layoutId separately from
     * requestParams, and reports it through onTicketFormDownloaded.
     */
    public void getTicketForm(final ZDPortalCallback.TicketFormCallback callback, final HashMap<String, String> requestParams, final String layoutId){

        sendAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getTicketForm(requestParams,oauthToken,layoutId).enqueue(new DeskResponseCallback<TicketForm>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(TicketForm ticketForm) {
                        callback.onTicketFormDownloaded(ticketForm);
                    }
                });
            }
        });






    }




    /**
     * Reads the resolution of one ticket through the authenticated route and delivers it through
     * onResolutionDownloaded.
     */
    public void getTicketResolution(final ZDPortalCallback.TicketResolutionCallback callback, final String ticketId, final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getTicketResolution(ticketId,requestParams,oauthToken).enqueue(new DeskResponseCallback<TicketResolution>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(TicketResolution ticketResolution) {
                        callback.onResolutionDownloaded(ticketResolution);
                    }
                });
            }
        });






    }




    /**
     * Fetches one template by its id. The result is an untyped HashMap of String to Object rather
     * than a response class, so callers must know the keys and value types themselves; nothing
     * here checks or converts them.
     */
    public void getTicketTemplatesDetails(final ZDPortalCallback.TemplatesDetailsCallback callback, final String templateId, final HashMap<String, String> requestParams){

        sendAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getTicketTemplateDetails(templateId,requestParams,oauthToken).enqueue(new DeskResponseCallback<HashMap<String, Object>>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(HashMap<String, Object> data) {
                        callback.onTemplateDetailsDownloaded(data);
                    }
                });
            }
        });




    }


    /**
     * Lists ticket templates through sendAPI. The result arrives as an ArrayList of TicketTemplate
     * and is passed on as is; unlike tickets or products there is no wrapper list type.
     */
    public void getTicketTemplatesList(final ZDPortalCallback.TemplatesListCallback callback, final HashMap<String, String> requestParams){

        sendAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getTicketTemplates(requestParams,oauthToken).enqueue(new DeskResponseCallback<ArrayList<TicketTemplate>>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(ArrayList<TicketTemplate> ticketTemplate) {
                        callback.onTemplatesListDownloaded(ticketTemplate);
                    }
                });
            }
        });





    }





    /**
     * Counts tickets by field values, with the fields and values supplied through requestParams.
     * This is the only method here that transforms a successful response before handing it to the
     * callback.
     */
    public void getTicketsCountByFieldValues(final ZDPortalCallback.TicketsCountCallback callback,final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getTicketsCountByFieldValues(requestParams,oauthToken).enqueue(new DeskResponseCallback<JsonObject>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    // The response is a Gson JsonObject but the callback takes an org.json
                    // JSONObject, so the value is serialized to a JSON string and parsed again
                    // into the other type.
                    @Override
                    public void onSuccess(JsonObject ticketsCount) {

                        try {
                            // A fresh Gson with default settings is built for each response and
                            // used only to write the JsonObject out as text.
                            Gson gson = new Gson();
                            callback.onTicketsCountDownloaded(new JSONObject(gson.toJson(ticketsCount)));
                        } catch (JSONException ex) {
                            callback.onException(new ZDPortalException(103, "Parse Exception"));
                        }

                    }
                });
            }
        });







    }





    /**
     * Lists tickets through the authenticated route; filters, sorting and paging, if any, travel
     * in requestParams. searchTickets reports to the same onTicketsListDownloaded method.
     */
    public void getTicketsList(final ZDPortalCallback.TicketsCallback callback, final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getTicketsList(requestParams,oauthToken).enqueue(new DeskResponseCallback<TicketsList>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(TicketsList ticketsList) {
                        callback.onTicketsListDownloaded(ticketsList);
                    }
                });
            }
        });




    }




    /**
     * Fetches validation rules through sendAPI, with the scope of the request given only by
     * requestParams, and reports them through onValidationRulesDownloaded.
     */
    public void getValidationRules(final ZDPortalCallback.ValidationRulesCallback callback, final HashMap<String, String> requestParams){

        sendAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.getValidationRules(requestParams,oauthToken).enqueue(new DeskResponseCallback<ValidationRulesList>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(ValidationRulesList validationRulesList) {
                        callback.onValidationRulesDownloaded(validationRulesList);
                    }
                });
            }
        });



    }


    /**
     * Searches products through sendAPI, with the search terms supplied in requestParams; the
     * result is delivered through onProductsDownloaded exactly as getProductsList delivers its
     * list.
     */
    public void searchProducts(final ZDPortalCallback.ProductsCallback callback, final HashMap<String, String> requestParams){

        sendAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.searchProducts(requestParams,oauthToken).enqueue(new DeskResponseCallback<ProductsList>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(ProductsList productsList) {
                        callback.onProductsDownloaded(productsList);
                    }
                });
            }
        });



    }

    /**
     * Searches tickets through the authenticated route, with the search terms in requestParams.
     * The result is a TicketsList delivered through onTicketsListDownloaded, the same path
     * getTicketsList uses.
     */
    public void searchTickets(final ZDPortalCallback.TicketsCallback callback, final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.searchTickets(requestParams,oauthToken).enqueue(new DeskResponseCallback<TicketsList>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(TicketsList ticketsList) {
                        callback.onTicketsListDownloaded(ticketsList);
                    }
                });
            }
        });




    }




    /**
     * Sends an update for one thread of a ticket, addressed by ticket id and thread id, and
     * reports the returned thread through onThreadDetailsCallback.
     */
    public void updateThread(final ZDPortalCallback.ThreadDetailsCallback callback, final JsonObject body, final String ticketId,final String threadId, final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.updateThread(body,ticketId,threadId,requestParams,oauthToken).enqueue(new DeskResponseCallback<TicketThread>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(TicketThread ticketThread) {
                        callback.onThreadDetailsCallback(ticketThread);
                    }
                });
            }
        });


    }


    /**
     * Sends changes to a ticket as a JSON body and reports the updated ticket through
     * onTicketDetailsCallback, the same method getTicketDetails uses.
     */
    public void updateTicket(final ZDPortalCallback.TicketDetailsCallback callback, final JsonObject body, final String ticketId,final HashMap<String, String> requestParams){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.updateTicket(body,ticketId,requestParams,oauthToken).enqueue(new DeskResponseCallback<Ticket>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(Ticket ticket) {
                        callback.onTicketDetailsCallback(ticket);
                    }
                });
            }
        });






    }

    /**
     * Edits an existing comment, addressed by ticket id and comment id, forwarding isPublic as
     * addTicketComment does. The edited comment reaches onTicketComment.
     */
    public void updateTicketComment(final ZDPortalCallback.TicketCommentCallback callback, final JsonObject body, final String ticketId, final String commentId, final HashMap<String, String> requestParams, final boolean isPublic){

        sendAuthenticatedAPI(new NetworkCallRunnable(requestParams,callback) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                networkInterface.updateTicketComment(body,ticketId,commentId,requestParams,oauthToken,isPublic).enqueue(new DeskResponseCallback<TicketComment>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(TicketComment ticketComment) {
                        callback.onTicketComment(ticketComment);
                    }
                });
            }
        });




    }

    /**
     * Uploads a file as an attachment. The file is first checked by
     * checkFileExistanceAndThrowError, which receives both the callback and the file, and only
     * after that call returns is the request dispatched through sendAPI. No ticket id is sent with
     * the upload.
     */
    public void uploadAttachment(final ZDPortalCallback.UploadAttachmentCallback callback, File file, final HashMap<String, String> requestParams){

        checkFileExistanceAndThrowError(callback,file);
        // This method uses UploadAttachmentNetworkCallRunnable, built with the file as well as the
        // parameters and callback, instead of the plain runnable used everywhere else here.
        sendAPI(new UploadAttachmentNetworkCallRunnable(requestParams,callback,file) {
            @Override
            public void run() {
                super.run();
                if(errorModel != null) {
                    return;
                }

                // filePart is taken from the upload runnable rather than built from file here, and
                // it is sent in place of a JSON body; the upload result reaches
                // onAttachmentUploaded.
                networkInterface.uploadAttachment(filePart,requestParams,oauthToken).enqueue(new DeskResponseCallback<ASAPAttachmentUploadResponse>() {
                    @Override
                    public void onFailure(ZDPortalException ex) {
                        callback.onException(ex);
                    }

                    @Override
                    public void onSuccess(ASAPAttachmentUploadResponse attachment) {
                        callback.onAttachmentUploaded(attachment);
                    }
                });
            }
        });


    }

}
