/*
 * Holds the tickets module's shared state in one lazily created instance, so every caller sees the
 * same configuration, ticket-created callback, fields-to-show lists and pre-fill lists. Both lists
 * are keyed first by department id and then by layout id. Pre-fill values are checked against a
 * fetched ticket form through validateField and its format helpers before they are stored, and
 * checkAndAddToList stores lists only after init has been called. The class also evaluates
 * numbered and/or condition strings, converts server dates to display text and overdue messages,
 * and maps priority and channel values to colours and icons. registerForLogout and
 * registerPushNotificationInterface each register their handlers at most once, guarded by flags.
 */
package com.zoho.desk.asap.asap_tickets.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.Ticket;
import com.zoho.desk.asap.api.response.TicketField;
import com.zoho.desk.asap.api.response.TicketSection;
import com.zoho.desk.asap.api.util.APIProviderContract;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.ZDPortalPushNotificationInterface;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketUtil {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static TicketUtil ins;
    /**
     * May be null, and the comment edit and delete checks then allow the action.
     */
    private ZDPTicketConfiguration ticketConfiguration;
    /**
     * Set by setCreateTicketCallback; while it is null, triggerAddTicketCallback does nothing.
     */
    private ZDPortalCallback.CreateTicketCallback createTicketCallback;
    /**
     * Each department maps to one inner map, because setFieldsListTobeShown replaces the whole
     * inner map, so only the last layout set for a department is kept.
     */
    private HashMap<String, HashMap<String, List<String>>> ticketFieldsListTobeShown = new HashMap<>();
    /**
     * Filled by validateTicketFormAndAddToPreFill or setPreFillTicketFields, and both replace the
     * department's whole inner map.
     */
    private HashMap<String, HashMap<String, List<PreFillTicketField>>> preFillTicketFieldsList = new HashMap<>();
    /**
     * isInit changes only through init; the two registration flags let each register method take
     * effect once.
     */
    private boolean isInit = false, isLogoutRegistered = false, isPushNotifRegistered = false;
    private TicketsAPIRepo apiRepo = null;

    private TicketUtil() {
    }

    /**
     * Built from the first Context passed in; later calls return that same repo whatever context
     * they pass.
     */
    public TicketsAPIRepo getAPIRepoInstance(Context context) {
        if (apiRepo == null) {
            apiRepo = new TicketsAPIRepo(context);
        }
        return apiRepo;
    }

    /**
     * Sign-in success and clear-data both route into clearSDKData, so either one wipes cached
     * tickets. If ZohoDeskAPIImpl has no instance yet, nothing is registered and the flag stays
     * false, so a later call can still register.
     */
    public void registerForLogout() {
        if (!isLogoutRegistered && ZohoDeskAPIImpl.getInstance() != null) {
            ZohoDeskAPIImpl.getInstance().registerAuthenticationContract(new APIProviderContract.AuthenticationContract() {
                @Override
                public void signInSuccess(Context context) {
                    clearSDKData(context);
                }
            });
            ZohoDeskAPIImpl.getInstance().registerClearDataContract(new APIProviderContract.ClearDataContract() {
                @Override
                public void clearData(Context context) {
                    clearSDKData(context);
                }
            });
            isLogoutRegistered = true;
        }
    }

    /**
     * Empties the cached ticket list, thread and comment tables, then asks the repo to drop its
     * data, only if a repo was already created.
     */
    private void clearSDKData(Context context) {
        DeskTicketsDatabase db = DeskTicketsDatabase.getInMemoryDatabase(context);
        db.ticketDAO().deleteTicketsList();
        db.ticketThreadDAO().deleteTicketThreads();
        db.ticketCommentDAO().deleteTicketComments();
        if (apiRepo != null) {
            apiRepo.clearOldData();
        }
    }

    public static TicketUtil getInstance() {
        if (ins == null) {
            ins = new TicketUtil();
        }
        return ins;
    }

    /**
     * Walks every field of every section in form order and looks up a given entry with the same
     * API name. The form's "contactId" field is matched against a given "contactName" entry.
     * Entries that pass validateField are kept; given entries with no matching form field are
     * dropped. A null form or list stores an empty list. Example: form fields subject (text, max
     * 255) and priority (picklist High/Low), given subject="Login" and priority="Medium", stores
     * only subject.
     */
    public void validateTicketFormAndAddToPreFill(ArrayList<TicketSection> ticketFormResponse, List<PreFillTicketField> listGiven, String departmentId, String layoutId) {
        List<PreFillTicketField> preFillTicketFields = new ArrayList<>();
        if (ticketFormResponse != null && listGiven != null) {
            for (TicketSection ticketSection : ticketFormResponse) {
                for (TicketField ticketField : ticketSection.getFields()) {
                    int indexInGivenList = checkInPreFillListGiven(listGiven, "contactId".equalsIgnoreCase(ticketField.getApiName()) ? "contactName" : ticketField.getApiName());
                    if (indexInGivenList != -1) {
                        if (validateField(ticketField, listGiven.get(indexInGivenList))) {
                            preFillTicketFields.add(listGiven.get(indexInGivenList));
                        }
                    }
                }
            }
        }
        HashMap<String, List<PreFillTicketField>> prefillListToSet = new HashMap<>();
        prefillListToSet.put(layoutId, preFillTicketFields);
        preFillTicketFieldsList.put(departmentId, prefillListToSet);
    }

    /**
     * Dispatches on the field type, ignoring case. Each branch first checks the Java type of the
     * given value, then a format rule, and for string types the maximum length. Each failure logs
     * a message and returns false. Lookup fields are always rejected, and a type not listed here
     * is accepted as it is.
     */
    private boolean validateField(TicketField field, PreFillTicketField givenFieldObject) {
        String fieldType = field.getType();
        List<String> valuesList = field.getAllowedValues();
        Object givenData = givenFieldObject.getFieldValue();
        if ("lookup".equalsIgnoreCase(fieldType)) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is " + fieldType + " and cannot be pre filled.");
            return false;
        } else if ("date".equalsIgnoreCase(fieldType)) {
            if (givenData instanceof String) {
                return isValidDate((String) givenData);
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is Date. The given value is invalid date format.");
                return false;
            }
        } else if ("datetime".equalsIgnoreCase(fieldType)) {
            if (givenData instanceof String) {
                return isValidDateTime((String) givenData, false);
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is Date time. The given value is invalid date time format.");
                return false;
            }
        } else if ("multiselect".equalsIgnoreCase(fieldType)) {
            if (givenData instanceof List) {
                // Checks the given list against the allowed values, so an empty given list passes.
                boolean isValuesAllowed = valuesList.containsAll((List) givenData);
                if (!isValuesAllowed) {
                    ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is Multi select. The given value contains not allowed values.");
                }
                return isValuesAllowed;
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is Multi select. And the value should be List of allowed values. The given value is invalid.");
                return false;
            }
        } else if ("picklist".equalsIgnoreCase(fieldType)) {
            if (givenData instanceof String) {
                boolean isValueAllowed = valuesList.contains(givenData);
                if (!isValueAllowed) {
                    ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " fields is PickList. The given value is not present in allowed values.");
                }
                return isValueAllowed;
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is PickList. The given value is invalid.");
                return false;
            }
        } else if ("boolean".equalsIgnoreCase(fieldType)) {
            if (givenData instanceof Boolean) {
                return true;
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is Boolean. The given value is invalid.");
                return false;
            }
        } else if ("email".equalsIgnoreCase(fieldType)) {
            // The Android Patterns matcher must match the whole string, not just a part of it.
            if (givenData instanceof String && Patterns.EMAIL_ADDRESS.matcher((String) givenData).matches()) {
                return checkForMaxLength(field, (String) givenData);
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is Email. The given value is invalid.");
                return false;
            }
        } else if ("currency".equalsIgnoreCase(fieldType) || "decimal".equalsIgnoreCase(fieldType)) {
            // The decimal check uses the field's decimal places, and the length cap that follows
            // counts the dot as well.
            if (givenData instanceof String && isValidDecimal((String) givenData, field.getMaxLength(), field.getDecimalPlaces())) {
                return checkForMaxLength(field, (String) givenData);
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is " + fieldType + ". The given value is invalid.");
                return false;
            }
        } else if ("phone".equalsIgnoreCase(fieldType)) {
            if (givenData instanceof String && Patterns.PHONE.matcher((String) givenData).matches()) {
                return checkForMaxLength(field, (String) givenData);
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is Phone. The given value is invalid.");
                return false;
            }
        } else if ("percent".equalsIgnoreCase(fieldType)) {
            if (givenData instanceof String && isValidPercent((String) givenData)) {
                return checkForMaxLength(field, (String) givenData);
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is " + fieldType + ". The given value is invalid.");
                return false;
            }
        } else if ("url".equalsIgnoreCase(fieldType)) {
            if (givenData instanceof String && Patterns.WEB_URL.matcher((String) givenData).matches()) {
                return checkForMaxLength(field, (String) givenData);
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is URL. The given value is invalid.");
                return false;
            }
        } else if ("number".equalsIgnoreCase(fieldType)) {
            // isDigitsOnly rejects a sign or a dot, so "-5" and "5.0" fail, while an empty string
            // counts as digits only.
            if (givenData instanceof String && TextUtils.isDigitsOnly((String) givenData)) {
                return checkForMaxLength(field, (String) givenData);
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is Number. The given value is invalid.");
                return false;
            }
        } else if ("text".equalsIgnoreCase(fieldType) || "textarea".equalsIgnoreCase(fieldType)) {
            if (givenData instanceof String) {
                return checkForMaxLength(field, (String) givenData);
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is " + fieldType + ". The given value is invalid.");
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the length in chars; with a maximum of 10, a 10-char value passes and an 11-char
     * value fails.
     */
    private boolean checkForMaxLength(TicketField field, String data) {
        if (data.length() <= field.getMaxLength()) {
            return true;
        } else {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(field.getApiName() + " field is " + field.getType() + ". The given value exceeds the Maximum length.");
            return false;
        }
    }

    public boolean isValidDate(@NonNull String date) {
        // Parsed strictly and to the end, so an out-of-range day or month, or trailing text,
        // fails instead of rolling over or being ignored.
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        df.setLenient(false);
        // This parse overload returns null instead of throwing, and the position shows how far it
        // read; for example "31-02-2024" fails because non-lenient parsing rejects day 31 in
        // February.
        ParsePosition position = new ParsePosition(0);
        return df.parse(date, position) != null && position.getIndex() == date.length();
    }

    public boolean isValidDateTime(@NonNull String date, boolean isServerFormat) {
        // Lenient parsing with parse(String) accepts a valid prefix and rolls over out-of-range
        // fields. The client pattern pairs 24-hour HH with an AM/PM marker, so "05-03-2024 14:30
        // PM" passes.
        DateFormat df = new SimpleDateFormat(isServerFormat ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : "dd-MM-yyyy HH:mm a");
        try {
            df.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Needs one or more digits, then optionally a dot with 1 to decimalPlace digits. With 2
     * places, "12.34" passes, while "12.345", ".5" and "-1" fail.
     */
    public boolean isValidDecimal(@NonNull String decimal, int max, int decimalPlace) {
        String regexStr = "^\\d+(\\.\\d{1," + decimalPlace + "})?$";
        return decimal.matches(regexStr);
    }

    public boolean isValidPercent(@NonNull String Percent) {
        // Digits, an optional fraction and an optional trailing '%', with no upper bound: "12.5%"
        // and "150" pass, "%" fails.
        String regexStr = "^\\d+(\\.\\d+)?(\\%)?$";
        return Percent.matches(regexStr);
    }

    /**
     * Compares names exactly, case included, and returns the first matching index or -1.
     */
    private int checkInPreFillListGiven(List<PreFillTicketField> listGiven, String fieldApiName) {
        for (int i = 0; i < listGiven.size(); i++) {
            if (listGiven.get(i).getFieldApiName().equals(fieldApiName)) {
                return i;
            }
        }
        return -1;
    }

    public void init() {
        isInit = true;
    }

    /**
     * Logs a message when init has not been called; checkAndAddToList relies on this to skip
     * storing.
     */
    public boolean checkInit() {
        if (!isInit) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Tickets SDK is not yet initDesk.");
        }
        return isInit;
    }

    /**
     * Replaces the department's entry, dropping lists stored for its other layouts.
     */
    public void setFieldsListTobeShown(List<String> ticketFields, String departmentId, String layoutId) {
        HashMap<String, List<String>> fieldsList = new HashMap<>();
        fieldsList.put(layoutId, ticketFields);
        ticketFieldsListTobeShown.put(departmentId, fieldsList);
    }

    public void setPreFillTicketFields(List<PreFillTicketField> fieldsList, String departmentId, String layoutId) {
        HashMap<String, List<PreFillTicketField>> prefillListToSet = new HashMap<>();
        prefillListToSet.put(layoutId, fieldsList);
        preFillTicketFieldsList.put(departmentId, prefillListToSet);
    }

    public void setCreateTicketCallback(ZDPortalCallback.CreateTicketCallback ticketCallback) {
        createTicketCallback = ticketCallback;
    }

    /**
     * A non-null response reports success; otherwise the exception, which may itself be null, goes
     * to onException.
     */
    public void triggerAddTicketCallback(Ticket response, ZDPortalException exception) {
        if (createTicketCallback == null) {
            return;
        }
        if (response != null) {
            createTicketCallback.onTicketCreated(response);
        } else {
            createTicketCallback.onException(exception);
        }
    }

    /**
     * Returns the live map, so changes made by callers alter the shared state.
     */
    public HashMap<String, HashMap<String, List<PreFillTicketField>>> getPreFillTicketFieldsList() {
        return preFillTicketFieldsList;
    }

    public HashMap<String, HashMap<String, List<String>>> getTicketFieldsListTobeShown() {
        return ticketFieldsListTobeShown;
    }

    public ZDPTicketConfiguration getTicketConfiguration() {
        return ticketConfiguration;
    }

    /**
     * With no configuration set, comment editing is allowed.
     */
    public boolean isCommentEditAllowed() {
        if (ticketConfiguration == null) {
            return true;
        }
        return ticketConfiguration.isCommentEditAllowed();
    }

    /**
     * With no configuration set, comment deletion is allowed.
     */
    public boolean isCommentDeleteAllowed() {
        if (ticketConfiguration == null) {
            return true;
        }
        return ticketConfiguration.isCommentDeleteAllowed();
    }

    public void setTicketConfiguration(ZDPTicketConfiguration ticketConfiguration) {
        this.ticketConfiguration = ticketConfiguration;
    }

    /**
     * Any other operator character yields false; both real operators are commutative, so the pop
     * order of the operands does not change the result.
     */
    private boolean applyOperator(char op, boolean b1, boolean b2) {
        if (op == '&') {
            return b1 && b2;
        } else if (op == '|') {
            return b1 || b2;
        } else {
            return false;
        }
    }

    /**
     * Evaluates a boolean expression over the characters '1', '0', '&', '|', '(' and ')', and
     * every other character is skipped. '&' binds tighter than '|', so a new operator first folds
     * the pending operators of at least its precedence back to the nearest '('. For example,
     * "1|0&0" becomes 1|(0&0), which is true. An unbalanced ')' or a missing operand makes the
     * Stack throw EmptyStackException.
     */
    public boolean evaluateOperators(String inputString) {
        char[] expressionChars = inputString.toCharArray();
        Stack<Boolean> values = new Stack<>();
        Stack<Character> operators = new Stack<>();
        for (int i = 0; i < expressionChars.length; i++) {
            char currentChar = expressionChars[i];
            if (currentChar == '1' || currentChar == '0') {
                values.push(currentChar == '1');
            } else if (currentChar == '(') {
                operators.push(currentChar);
            } else if (currentChar == ')') {
                while (operators.peek() != '(') {
                    // The values are popped right operand first, then left, and the result is
                    // pushed back as a single value.
                    values.push(applyOperator(operators.pop(), values.pop(), values.pop()));
                }
                operators.pop();
            } else if (currentChar == '&' || currentChar == '|') {
                while (!operators.isEmpty() && operators.peek() != '(' && operators.peek() != ')' && !(currentChar == '&' && operators.peek() == '|')) {
                    values.push(applyOperator(operators.pop(), values.pop(), values.pop()));
                }
                operators.push(expressionChars[i]);
            }
        }
        // Operators left at the end are applied from the top of the stack down, which keeps '&'
        // grouped before '|'.
        while (!operators.isEmpty()) {
            values.push(applyOperator(operators.pop(), values.pop(), values.pop()));
        }
        // When operands sit side by side with no operator, as in "10", the last one pushed is
        // returned, here false.
        return values.pop();
    }

    /**
     * Operand numbers are 1-based, so each digit i+1 in the string is replaced by
     * expressionValues[i], which should be 0 or 1. Only whole numbers are replaced, so "1" is
     * never replaced inside "10". For example, "1 and (2 or 3)" with values [1,0,0] becomes
     * "1 & (0 | 0)", which is false.
     */
    public boolean evaluateOperators(String conditionalOperatorsString, ArrayList<Integer> expressionValues) {
        for (int i = 0; i < expressionValues.size(); i++) {
            conditionalOperatorsString = conditionalOperatorsString.replaceAll("(?<!\\d)" + (i + 1) + "(?!\\d)", String.valueOf(expressionValues.get(i)));
        }
        // Replaced only after the numbers are substituted, and the match is case-sensitive, so
        // "AND" stays as letters that the evaluator skips.
        conditionalOperatorsString = conditionalOperatorsString.replace("and", "&");
        conditionalOperatorsString = conditionalOperatorsString.replace("or", "|");
        return evaluateOperators(conditionalOperatorsString);
    }

    /**
     * Shows a notification only when the "addInfo" JSON string has NotificationCenter equal to
     * "HelpCenter Notification", ignoring case. Null params, a missing addInfo or malformed JSON
     * show nothing.
     */
    public void registerPushNotificationInterface() {
        if (!isPushNotifRegistered) {
            DeskCommonUtil.getInstance().addPushNotificationInterface(new ZDPortalPushNotificationInterface() {
                @Override
                public void handleNotification(Context context, Map params, int smallIcon) {
                    String addInfoValue = params != null ? (String) params.get("addInfo") : null;
                    if (!TextUtils.isEmpty(addInfoValue)) {
                        try {
                            JSONObject addInfoJson = new JSONObject(addInfoValue);
                            String notificationCenterString = addInfoJson.optString("NotificationCenter");
                            if ("HelpCenter Notification".equalsIgnoreCase(notificationCenterString)) {
                                ZDPNotificationUtil.Companion.getInstance(context.getApplicationContext()).showNotification(context.getApplicationContext(), params, smallIcon);
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                }
            });
            isPushNotifRegistered = true;
        }
    }

    /**
     * Both formats use the default time zone, so the day does not shift: "2024-03-05" becomes
     * "05-03-2024". An unparseable input comes back unchanged.
     */
    public String parseServerDateToClientDate(Context context, String serverDate) {
        try {
            SimpleDateFormat geekDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date parsedDate = geekDateFormat.parse(serverDate);
            SimpleDateFormat currentDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            return currentDateFormat.format(parsedDate);
        } catch (ParseException e) {
            return serverDate;
        }
    }

    /**
     * Reads the server value as a GMT instant and formats it in the device's default zone, 12-hour
     * with a marker unless the device uses 24-hour time. Example: "2024-03-05T14:30:00.000Z" on a
     * UTC+5:30 device gives "05-03-2024 08:00 PM".
     */
    public String parseServerDateTime(Context context, String dateTimeStr) {
        String parsedDateString;
        String formattedPattern;
        try {
            SimpleDateFormat geekDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            geekDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date parsedDate = geekDateFormat.parse(dateTimeStr);
            parsedDateString = "dd-MM-yyyy hh:mm a";
            SimpleDateFormat currentDateFormat = new SimpleDateFormat(parsedDateString);
            if (android.text.format.DateFormat.is24HourFormat(context)) {
                formattedPattern = "dd-MM-yyyy HH:mm";
                currentDateFormat = new SimpleDateFormat(formattedPattern);
            }
            return currentDateFormat.format(parsedDate);
        } catch (ParseException ignored) {
            // A value already in client 12-hour form is converted to 24-hour only when the device
            // uses 24-hour time, for example "05-03-2024 08:00 PM" becomes "05-03-2024 20:00".
            // Otherwise, or on failure, the input is returned as it came.
            try {
                if (android.text.format.DateFormat.is24HourFormat(context)) {
                    formattedPattern = "dd-MM-yyyy hh:mm a";
                    SimpleDateFormat geekDateFormat = new SimpleDateFormat(formattedPattern);
                    Date parsedDate = geekDateFormat.parse(dateTimeStr);
                    formattedPattern = "dd-MM-yyyy HH:mm";
                    SimpleDateFormat dateFormat = new SimpleDateFormat(formattedPattern);
                    return dateFormat.format(parsedDate);
                }
            } catch (Exception ignore) {
            }
            return dateTimeStr;
        }
    }

    /**
     * Picks the largest unit that applies: years from calculateMonth divided by 12, else days,
     * hours or minutes, with the singular string when the count is 1. Not overdue, or late by
     * under a minute, gives "". An unparseable due date becomes the current time, giving "".
     * Example: 3h10m late gives 190 minutes, 3 hours and 0 days, so late_by_hours with 3.
     */
    public String getOverdueTime(Context context, String dueDate) {
        String userTimezone = ZohoDeskPrefUtil.getInstance(context)
                .getUserTimeZone();
        long dueDateMillis = (convertTimeStringToDateObj(dueDate)).getTime();
        long curDateTimeInMilli;
        // The current instant is used as it is whether or not the user's time zone is set: the due
        // date is an absolute UTC instant, so no zone offset belongs in the difference.
        if (TextUtils.isEmpty(userTimezone) || DeskCommonUtil.getInstance().getMissingTZ().containsKey(userTimezone) || TimeZone.getTimeZone(userTimezone) == null) {
            curDateTimeInMilli = (new Date()).getTime();
        } else {
            curDateTimeInMilli = (new Date()).getTime();
        }
        long diffInSec = ((curDateTimeInMilli - dueDateMillis) / 1000);
        if (diffInSec > 0) {
            long diffInMin = diffInSec / 60;
            if (diffInMin > 0) {
                long diffInHours = diffInMin / 60;
                if (diffInHours > 0) {
                    long diffInDays = diffInHours / 24;
                    if (diffInDays > 0) {
                        long diffInMonth = calculateMonth(diffInDays, context);
                        // calculateMonth returns -1 when the gap fits in the current month, and
                        // -1/12 is 0, so the days branch is used.
                        long diffInYears = diffInMonth / 12;
                        if (diffInYears > 0) {
                            return diffInYears == 1 ? DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_year) : DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_years, diffInYears);
                        } else {
                            return diffInDays == 1 ? DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_day) : DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_days, diffInDays);
                        }
                    } else {
                        return diffInHours == 1 ? DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_hour) : DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_hours, diffInHours);
                    }
                } else {
                    return diffInMin == 1 ? DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_min) : DeskCommonUtil.getInstance().getLocalisedString(context, R.string.DeskPortal_timeformat_late_by_mins, diffInMin);
                }
            }
        }
        return "";
    }

    /**
     * Builds the month lengths for the current year, then walks back from the current month,
     * subtracting each month's length while the remaining days exceed it and counting one per
     * month. One more month is added if the gap exceeds today's day of month. Example: 15 June
     * with 100 days gives 70, then 39, so 2 months, plus 1, which is 3.
     */
    private int calculateMonth(long diffDays, Context context) {
        boolean isLeap = false;
        Calendar calender = Calendar.getInstance();
        int currentMonthNum = calender.get(Calendar.MONTH);
        int currentYear = calender.get(Calendar.YEAR);
        int currDayOfMonth = calender.get(Calendar.DAY_OF_MONTH);
        if (((currentYear % 4 == 0) && (currentYear % 100 != 0)) || (currentYear % 400 == 0)) {
            isLeap = true;
        }
        int[] daysInCalender = new int[12];
        Arrays.fill(daysInCalender, 30);
        daysInCalender[0] = 31;
        daysInCalender[2] = 31;
        daysInCalender[4] = 31;
        daysInCalender[6] = 31;
        daysInCalender[7] = 31;
        daysInCalender[9] = 31;
        daysInCalender[11] = 31;
        daysInCalender[1] = isLeap ? 29 : 28;

        int daysOfCurrentMonth = daysInCalender[currentMonthNum];
        int monthCount = 0;
        if (diffDays > daysOfCurrentMonth) {
            long remainingDays = diffDays - daysOfCurrentMonth;
            int currMonth = currentMonthNum;
            while (remainingDays > daysInCalender[currMonth]) {
                remainingDays -= daysInCalender[currMonth];
                currMonth--;
                if (currMonth - 1 < 0) {
                    currMonth = 11;
                }
                monthCount++;
            }
            if (diffDays > currDayOfMonth) {
                monthCount++;
            }
        } else {
            // The gap does not exceed the current month's length.
            return -1;
        }
        return monthCount;
    }

    /**
     * Matches exactly, case included; "Medium" or any other value gets the yellow default, and a
     * null priority makes the string switch throw NullPointerException.
     */
    public String getPriorityColor(String priority) {
        String priorityColor;
        switch (priority) {
            case "High":
                priorityColor = "#FF525D";
                break;
            case "Low":
                priorityColor = "#0071E5";
                break;
            default:
                priorityColor = "#F2C94C";
                break;
        }
        return priorityColor;
    }

    /**
     * Compares on the literal, so null or an unknown channel keeps the web icon.
     */
    public int getChannelImgSrc(String channelType) {
        int channelImgSrc = R.drawable.zdp_ic_channel_web;
        if ("Phone".equals(channelType)) {
            channelImgSrc = R.drawable.zdp_ic_channel_telephone;
        } else if ("Twitter".equals(channelType)) {
            channelImgSrc = R.drawable.zdp_ic_channel_twitter;
        } else if ("Email".equals(channelType)) {
            channelImgSrc = R.drawable.zdp_ic_channel_mail;
        } else if ("Facebook".equals(channelType)) {
            channelImgSrc = R.drawable.zdp_ic_channel_facebook;
        } else if ("Web".equals(channelType)) {
            channelImgSrc = R.drawable.zdp_ic_channel_web;
        } else if ("Chat".equals(channelType)) {
            channelImgSrc = R.drawable.zdp_ic_channel_chat;
        } else if ("Forums".equals(channelType)) {
            channelImgSrc = R.drawable.zdp_ic_channel_forum;
        } else if ("Feedback Widget".equals(channelType)) {
            channelImgSrc = R.drawable.zdp_ic_channel_feedback_widget;
        }
        return channelImgSrc;
    }

    /**
     * The current time is read before parsing, so an unparseable due date, which becomes a later
     * "now", gives a difference of zero or less and false.
     */
    public boolean isOverDue(boolean isStatusClosed, String dueDate) {
        if (!isStatusClosed && dueDate != null) {
            long diff = System.currentTimeMillis() - (convertTimeStringToDateObj(dueDate)).getTime();
            return diff > 0;
        }
        return false;
    }

    /**
     * The status is compared with "Closed" ignoring case; an unparseable due date gives false as
     * in the boolean overload.
     */
    public boolean isOverDue(String statusType, String dueDate) {
        if (!"Closed".equalsIgnoreCase(statusType) && dueDate != null) {
            long diff = System.currentTimeMillis() - (convertTimeStringToDateObj(dueDate)).getTime();
            return diff > 0;
        }
        return false;
    }

    /**
     * Parses as GMT and, on failure, returns the current time instead of null, which callers then
     * treat as not overdue.
     */
    public Date convertTimeStringToDateObj(String utcTime) {
        try {
            SimpleDateFormat geekDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            geekDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            return geekDateFormat.parse(utcTime);
        } catch (ParseException e) {
            return new Date();
        }
    }

    private TimeZone clientTZ = TimeZone.getDefault();
    /**
     * A public, mutable file name that changeLoadingJson replaces.
     */
    public String jsonToLoad = "ASAP_TICKETS.json";

    /**
     * A list_type of 1 stores fields to show, 2 stores pre-fill fields, and any other value is
     * ignored without a message. Nothing is stored before init; a null or empty list only logs.
     * The raw List is stored without checking its element type.
     */
    public void checkAndAddToList(List list, String departmentId, String layoutId, int list_type) {
        if (getInstance().checkInit()) {
            if (list != null && !list.isEmpty()) {
                switch (list_type) {
                    case 1:
                        setFieldsListTobeShown(list, departmentId, layoutId);
                        break;
                    case 2:
                        setPreFillTicketFields(list, departmentId, layoutId);
                        break;
                }
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Trying to set an empty list to Ticket fields List");
            }
        }
    }

    public void changeLoadingJson(String jsonFileName) {
        jsonToLoad = jsonFileName;
    }

}
