/*
 * Holds the SQLite table and column names for locally cached tickets, their threads, departments
 * and comments as string constants, one nested class per table. Each nested class implements
 * BaseColumns, so it also inherits the standard _ID and _COUNT column names. Room DAOs build their
 * SQL from these constants; TicketThreadDAO, for example, joins DeskThread's TABLE_NAME, TICKET_ID
 * and THREAD_ID into its query strings. Changing a value here therefore changes the SQL those
 * queries run against the stored schema.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.provider.BaseColumns;

/**
 * The Contract class which stores database table and column details
 */
public class TicketDataContract {

    /**
     * Class to hold DeskTickets table & column details
     */
    public static abstract class DeskTickets implements BaseColumns {
        /**
         * Table name for cached tickets. The column constants below are used exactly as written
         * wherever SQL is assembled from them, so each value must match the stored column name.
         */
        public static final String TABLE_NAME = "DeskTickets";
        public static final String TICKET_ID = "ticketId";
        public static final String DEPARTMENT_ID = "departmentId";
        public static final String STATUS = "status";
        public static final String ASSIGNEE_ID = "assigneeId";
        public static final String SUBJECT = "subject";
        public static final String DESCRIPTION_DATA = "descriptionData";
        public static final String CLASSIFICATION = "classification";
        public static final String CHANNEL = "channel";
        public static final String ASSIGNEE_NAME = "assigneeName";
        /**
         * The stored name has a lowercase "photo", which differs in case from the constant's name;
         * SQL uses the string value, not the constant's spelling.
         */
        public static final String ASSIGNEE_PHOTOURL = "assigneephotoURL";
        public static final String EMAIL = "email";
        public static final String MODIFIED_TIME = "modifiedTime";
        public static final String CREATED_TIME = "createdTime";
        public static final String CLOSED_TIME = "closedTime";
        /**
         * The stored name is all lowercase, unlike the camel-case constant name.
         */
        public static final String TICKET_NUMBER = "ticketnumber";
        public static final String PRIORITY = "priority";
        public static final String DUE_DATE = "dueDate";
        public static final String LANGUAGE = "language";
        public static final String CONTACT_ID = "contactId";
        public static final String PHONE = "phone";
        public static final String MODIFIED_BY_USER_ID = "modifiedByUserID";
        /**
         * The stored value ends in "Username", with a lowercase "n".
         */
        public static final String MODIFIED_BY_USER_NAME = "modifiedByUsername";
        public static final String MODIFIED_BY_USER_PHOTO_URL = "modifiedByUserphotoURL";
        public static final String CATEGORY = "category";
        public static final String CREATOR_NAME = "creatorName";
        public static final String CREATOR_PHOTO_URL = "creatorPhotoURL";
        public static final String PRODUCT_ID = "productId";
        public static final String RESPONSE_DUE_DATE = "responseDueDate";
        public static final String FILTER_TYPE = "filterType";
        public static final String FILTER_STATUS = "filterStatus";
        public static final String COMMENT_COUNT = "commentCount";
        public static final String ATTACHMENTS = "attachments";
        public static final String THREAD_COUNT = "threadCount";
        public static final String RESOLUTION = "resolution";
        public static final String ACCOUNT_ID = "accountId";
        public static final String HAS_BLUE_PRINT = "hasBluePrint";
        public static final String LAYOUT_ID = "layoutId";
    }

    /**
     * Class to hold DeskTicketThread table & column details
     */
    public static abstract class DeskTicketThread implements BaseColumns {
        /**
         * Concatenated into each query in TicketThreadDAO, so renaming it retargets all of those
         * statements.
         */
        public static final String TABLE_NAME = "DeskTicketThread";
        /**
         * Same string as DeskTickets.TICKET_ID. TicketThreadDAO filters on this column to read or
         * delete every thread of one ticket, which is how thread rows are grouped per ticket.
         */
        public static final String TICKET_ID = "ticketId";
        /**
         * TicketThreadDAO.getTicketThread matches on this column to fetch a single thread.
         */
        public static final String THREAD_ID = "threadId";
        public static final String CHANNEL = "channel";
        public static final String DIRECTION = "direction";
        public static final String FROM_EMAIL = "fromEmail";
        public static final String CREATED_TIME = "createdTime";
        public static final String RESPONDER_ID = "responderId";
        public static final String RESPONDER_URL = "responderPhotoURL";
        public static final String RESPONDER_NAME = "responderName";
        public static final String TYPE = "type";
        public static final String SUMMARY = "summary";
        public static final String CONTENT = "content";
        public static final String ATTACHMENT = "attachment";
        public static final String IS_DRAFT = "isDraft";
        public static final String HAS_ATTACH = "hasAttach";
    }

    /**
     * Class to hold DeskDepartment table & column details
     */
    public static abstract class DeskDepartment implements BaseColumns {
        public static final String TABLE_NAME = "DeskDepartment";
        /**
         * Named deptId here, while DeskTickets stores departmentId, so SQL pairing the two tables
         * must use both names.
         */
        public static final String DEPT_ID = "deptId";
        public static final String NAME = "name";
        public static final String NAME_IN_CUSTOMER_PORTAL = "nameInCustomerPortal";
        public static final String DESCRIPTION = "description";
        public static final String LAYOUT_COUNT = "layoutCount";
        public static final String PHOTO_URL = "photoURL";
    }

    /**
     * Class to hold DeskTicketComment table & column details
     */
    public static abstract class DeskTicketComment implements BaseColumns {
        public static final String TABLE_NAME = "DeskTicketComment";
        /**
         * Same value, ticketId, as in the ticket and thread tables, so comment rows carry their
         * ticket under the same column name.
         */
        public static final String TICKET_ID = "ticketId";
        public static final String COMMENT_ID = "commentId";
        public static final String TYPE = "type";
        public static final String COMMENTED_TIME = "commentedTime";
        public static final String MODIFIED_TIME = "modifiedTime";
        public static final String COMMENTER_ID = "commenterId";
        public static final String COMMENTER_NAME = "commenterName";
        public static final String COMMENTER_PHOTO_URL = "commenterPhotoURL";
        public static final String CONTENT = "content";
        public static final String ATTACHMENT = "attachment";
        public static final String DIRECTION = "direction";
    }

}
