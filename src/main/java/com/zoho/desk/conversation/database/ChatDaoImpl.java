/*
 * Stores chat messages, their layout rows, label key/value pairs and time-zone strings in SQLite
 * through Room. It reads them back either as plain objects or as RxJava Flowables that emit again
 * whenever a watched table changes. Every write runs in its own transaction on the shared
 * RoomDatabase, through insertion, deletion or update adapters or two shared statements, all built
 * once in the constructor. Chat reads make two passes over one cursor: the first collects distinct
 * messageId keys, loadLayouts fills one layout list per key with batched IN queries, and the
 * second pass builds a ZDMessage per row paired with its layouts. The embedded actor and
 * attachment objects are flattened into prefixed columns on write and rebuilt on read only when at
 * least one of their columns holds a value.
 */
package com.zoho.desk.conversation.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.conversation.pojo.ZDActorInfo;
import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Concrete data-access object for ZDChatDao. It holds one RoomDatabase and a set of prepared
 * adapters and statements that every method reuses. Column positions in the SQL strings, the bind
 * methods and the cursor readers must stay in step: adding or moving a column in the chats or
 * layout table means editing the insert query, both bind methods, the update query and every
 * cursor reader below together.
 */
@SuppressWarnings("unchecked")
public final class ChatDaoImpl extends ZDChatDao {
    /**
     * The database every adapter, shared statement and query in this class runs against.
     * Transactions begun here cover all statements issued on the same thread until endTransaction,
     * which is why the write methods can wrap an adapter call in begin/setSuccessful/end.
     */
    public final RoomDatabase __db;

    /**
     * Writes a whole ZDChat as one row of the chats table, embedded actor and attachment fields
     * included. Used by insert for a single chat and by insertChats for a batch; a row clashing on
     * a key is replaced, not rejected.
     */
    public final EntityInsertionAdapter<ZDChat> __insertionAdapterOfZDChat;

    /**
     * Writes ZDLayoutDetail objects into the layout table, replacing any row that clashes on a
     * key. insertColumn is its only caller here, and loadLayouts reads these rows back by
     * messageId.
     */
    public final EntityInsertionAdapter<ZDLayoutDetail> __insertionAdapterOfZDLayoutDetail;

    /**
     * Inserts time-zone rows holding the single timeZones column. Used by updateTimeZone;
     * getTimeZones reads the same column back.
     */
    public final EntityInsertionAdapter<ZDTimeZoneEntity> __insertionAdapterOfZDTimeZoneEntity;

    /**
     * Inserts label rows as key/value string pairs. Used by updateResource; getResources reads the
     * table back as a Flowable.
     */
    public final EntityInsertionAdapter<ZDLabelEntity> __insertionAdapterOfZDLabelEntity;

    /**
     * Deletes a chat row matched on both its index and its sessionId. Only these two values of the
     * passed ZDChat are bound, so the other fields of the object have no effect on which row goes.
     */
    public final EntityDeletionOrUpdateAdapter<ZDChat> __deletionAdapterOfZDChat;

    /**
     * Rewrites every column of an existing chat row, finding the row by the chat's index and
     * sessionId. Used by updateChat; a chat with no matching row changes nothing.
     */
    public final EntityDeletionOrUpdateAdapter<ZDChat> __updateAdapterOfZDChat;

    /**
     * Shared, reusable statement that sets the value column of one layout row. Only one caller can
     * hold it at a time, so updateLayoutOnAttachmentDownloaded acquires it and releases it in a
     * finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateLayoutValue;

    /**
     * Shared statement that removes chat rows of type ANIMATION with a given index.
     * deleteTypingMessage acquires and releases it around each use.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteTyping;

    /**
     * Builds each adapter and shared statement once against the given database. Each supplies its
     * SQL through createQuery, and the library compiles that SQL when the statement is first
     * needed, so building the adapters here does not touch the database.
     */
    public ChatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfZDChat = new EntityInsertionAdapter<ZDChat>(__db) {
            @Override
            public String createQuery() {
                // The 36 named columns map to the 36 placeholders by position, and the bind method
                // below fills them in that same order. OR REPLACE makes a second insert of a chat
                // with the same key overwrite the earlier row, so callers can re-insert a chat to
                // refresh it.
                return "INSERT OR REPLACE INTO `chats` (`index`,`sessionId`,`messageId`,`createdTime`,`message`,`type`,`direction`,`status`,`layout`,`text`,`info`,`zdSentTo`,`value`,`errorMessage`,`isSkipped`,`isClickable`,`isRated`,`showSubmitTicket`,`rating`,`skippable`,`showConfirmation`,`submitted`,`showLoading`,`externalInfo`,`appId`,`actorInfo_name`,`actorInfo_id`,`actorInfo_type`,`actorInfo_service`,`actorInfo_photoUrl`,`attachment_name`,`attachment_size`,`attachment_type`,`attachment_createdTime`,`attachment_id`,`attachment_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ZDChat value) {
                // index is a nullable Long, so a chat that has not been given one is stored with a
                // NULL index instead of failing on unboxing.
                if (value.getIndex() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getIndex());
                }
                // Each nullable String goes through bindNull when absent, because bindString does
                // not accept a null value. The same pattern repeats for every text column up to
                // position 14.
                if (value.getSessionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSessionId());
                }
                if (value.getMessageId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessageId());
                }
                if (value.getCreatedTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreatedTime());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMessage());
                }
                if (value.getType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getType());
                }
                if (value.getDirection() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDirection());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStatus());
                }
                if (value.getLayout() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLayout());
                }
                if (value.getText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getText());
                }
                if (value.getInfo() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getInfo());
                }
                if (value.getZdSentTo() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getZdSentTo());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getValue());
                }
                if (value.getErrorMessage() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getErrorMessage());
                }
                // Boolean flags are stored as integers 1 and 0; the readers turn them back into
                // booleans by testing for non-zero, so any non-zero stored value reads as true.
                // These columns are bound in every case, never as NULL.
                final int _tmp;
                _tmp = value.isSkipped() ? 1 : 0;
                stmt.bindLong(15, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isClickable() ? 1 : 0;
                stmt.bindLong(16, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isRated() ? 1 : 0;
                stmt.bindLong(17, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isShowSubmitTicket() ? 1 : 0;
                stmt.bindLong(18, _tmp_3);
                // rating is a primitive int, widened to long for binding; it cannot be null and is
                // written as stored, so a rating of 4 is bound as 4.
                stmt.bindLong(19, value.getRating());
                final int _tmp_4;
                _tmp_4 = value.isSkippable() ? 1 : 0;
                stmt.bindLong(20, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isShowConfirmation() ? 1 : 0;
                stmt.bindLong(21, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isSubmitted() ? 1 : 0;
                stmt.bindLong(22, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.isShowLoading() ? 1 : 0;
                stmt.bindLong(23, _tmp_7);
                // externalInfo and appId are nullable text like the earlier columns; appId is also
                // the second filter key in getLastChats and getMessages, so a chat written with a
                // null appId is never returned by those two queries.
                if (value.getExternalInfo() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getExternalInfo());
                }
                if(value.getAppId()==null){
                    stmt.bindNull(25);
                }else{
                    stmt.bindString(25, value.getAppId());
                }
                // The actor object is embedded: its five fields are spread over the actorInfo_
                // columns 26 to 30. A null actor writes all five as NULL, which is the state the
                // readers take to mean no actor at all.
                final ZDActorInfo _tmpActorInfo = value.getActorInfo();
                if (_tmpActorInfo != null) {
                    if (_tmpActorInfo.getName() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmpActorInfo.getName());
                    }
                    if (_tmpActorInfo.getId() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpActorInfo.getId());
                    }
                    if (_tmpActorInfo.getType() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpActorInfo.getType());
                    }
                    if (_tmpActorInfo.getService() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpActorInfo.getService());
                    }
                    if (_tmpActorInfo.getPhotoUrl() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmpActorInfo.getPhotoUrl());
                    }
                } else {
                    // All five actor columns are set to NULL here so that no value left over from
                    // an earlier row on this reused statement remains bound.
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                }
                // The attachment is embedded in the same way as the actor, over the six
                // attachment_ columns 31 to 36; a null attachment writes six NULLs and reads back
                // as null.
                final ZDAttachment _tmpAttachment = value.getAttachment();
                if (_tmpAttachment != null) {
                    if (_tmpAttachment.getName() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpAttachment.getName());
                    }
                    if (_tmpAttachment.getSize() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmpAttachment.getSize());
                    }
                    if (_tmpAttachment.getType() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpAttachment.getType());
                    }
                    if (_tmpAttachment.getCreatedTime() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpAttachment.getCreatedTime());
                    }
                    if (_tmpAttachment.getId() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpAttachment.getId());
                    }
                    if (_tmpAttachment.getUrl() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmpAttachment.getUrl());
                    }
                } else {
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                }
            }
        };
        this.__insertionAdapterOfZDLayoutDetail = new EntityInsertionAdapter<ZDLayoutDetail>(__db) {
            @Override
            public String createQuery() {
                // Eight layout columns in placeholder order. Rows are linked to chats only through
                // messageId, which loadLayouts uses to group them under their message.
                return "INSERT OR REPLACE INTO `layout` (`id`,`messageId`,`type`,`rowIndex`,`arrangement`,`content`,`value`,`isSelected`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ZDLayoutDetail value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getMessageId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMessageId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getType());
                }
                // rowIndex is a primitive int, so it is bound directly without a null check.
                stmt.bindLong(4, value.getRowIndex());
                if (value.getArrangement() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getArrangement());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContent());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getValue());
                }
                // isSelected is stored as 1 or 0 and read back by loadLayouts with a non-zero
                // test.
                final int _tmp;
                _tmp = value.isSelected() ? 1 : 0;
                stmt.bindLong(8, _tmp);
            }
        };
        this.__insertionAdapterOfZDTimeZoneEntity = new EntityInsertionAdapter<ZDTimeZoneEntity>(__db) {
            @Override
            public String createQuery() {
                // Writes only the timeZones text column; whether repeated strings replace each
                // other depends on the table's keys, which this statement does not name.
                return "INSERT OR REPLACE INTO `ZDTimeZoneEntity` (`timeZones`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ZDTimeZoneEntity value) {
                if (value.getTimeZones() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTimeZones());
                }
            }
        };
        this.__insertionAdapterOfZDLabelEntity = new EntityInsertionAdapter<ZDLabelEntity>(__db) {
            @Override
            public String createQuery() {
                // key and value are both nullable text, bound in that order to the two
                // placeholders.
                return "INSERT OR REPLACE INTO `ZDLabelEntity` (`key`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ZDLabelEntity value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getValue());
                }
            }
        };
        this.__deletionAdapterOfZDChat = new EntityDeletionOrUpdateAdapter<ZDChat>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on index and sessionId together, so two chats that share an
                // index but belong to different sessions are kept apart.
                return "DELETE FROM `chats` WHERE `index` = ? AND `sessionId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ZDChat value) {
                // If index or sessionId is null, the bound NULL makes the SQL equality false for
                // every row, so such a chat deletes nothing.
                if (value.getIndex() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getIndex());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSessionId());
                }
            }
        };
        this.__updateAdapterOfZDChat = new EntityDeletionOrUpdateAdapter<ZDChat>(__db) {
            @Override
            public String createQuery() {
                // The first 36 placeholders set new values in the same column order as the insert;
                // the last two (37 and 38) pick the row to change. OR ABORT stops the statement if
                // a constraint fails, and the surrounding transaction in updateChat is then not
                // marked successful.
                return "UPDATE OR ABORT `chats` SET `index` = ?,`sessionId` = ?,`messageId` = ?,`createdTime` = ?,`message` = ?,`type` = ?,`direction` = ?,`status` = ?,`layout` = ?,`text` = ?,`info` = ?,`zdSentTo` = ?,`value` = ?,`errorMessage` = ?,`isSkipped` = ?,`isClickable` = ?,`isRated` = ?,`showSubmitTicket` = ?,`rating` = ?,`skippable` = ?,`showConfirmation` = ?,`submitted` = ?,`showLoading` = ?,`externalInfo` = ?,`appId` = ?,`actorInfo_name` = ?,`actorInfo_id` = ?,`actorInfo_type` = ?,`actorInfo_service` = ?,`actorInfo_photoUrl` = ?,`attachment_name` = ?,`attachment_size` = ?,`attachment_type` = ?,`attachment_createdTime` = ?,`attachment_id` = ?,`attachment_url` = ? WHERE `index` = ? AND `sessionId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ZDChat value) {
                // Positions 1 to 36 repeat the insert binding exactly, so the bound values stay
                // aligned with the SET list column by column.
                if (value.getIndex() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getIndex());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSessionId());
                }
                if (value.getMessageId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessageId());
                }
                if (value.getCreatedTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreatedTime());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMessage());
                }
                if (value.getType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getType());
                }
                if (value.getDirection() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDirection());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStatus());
                }
                if (value.getLayout() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getLayout());
                }
                if (value.getText() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getText());
                }
                if (value.getInfo() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getInfo());
                }
                if (value.getZdSentTo() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getZdSentTo());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getValue());
                }
                if (value.getErrorMessage() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getErrorMessage());
                }
                final int _tmp;
                _tmp = value.isSkipped() ? 1 : 0;
                stmt.bindLong(15, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isClickable() ? 1 : 0;
                stmt.bindLong(16, _tmp_1);
                final int _tmp_2;
                _tmp_2 = value.isRated() ? 1 : 0;
                stmt.bindLong(17, _tmp_2);
                final int _tmp_3;
                _tmp_3 = value.isShowSubmitTicket() ? 1 : 0;
                stmt.bindLong(18, _tmp_3);
                stmt.bindLong(19, value.getRating());
                final int _tmp_4;
                _tmp_4 = value.isSkippable() ? 1 : 0;
                stmt.bindLong(20, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isShowConfirmation() ? 1 : 0;
                stmt.bindLong(21, _tmp_5);
                final int _tmp_6;
                _tmp_6 = value.isSubmitted() ? 1 : 0;
                stmt.bindLong(22, _tmp_6);
                final int _tmp_7;
                _tmp_7 = value.isShowLoading() ? 1 : 0;
                stmt.bindLong(23, _tmp_7);
                if (value.getExternalInfo() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getExternalInfo());
                }
                if(value.getAppId()==null){
                    stmt.bindNull(25);
                }else{
                    stmt.bindString(25, value.getAppId());
                }
                final ZDActorInfo _tmpActorInfo = value.getActorInfo();
                if (_tmpActorInfo != null) {
                    if (_tmpActorInfo.getName() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmpActorInfo.getName());
                    }
                    if (_tmpActorInfo.getId() == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpActorInfo.getId());
                    }
                    if (_tmpActorInfo.getType() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpActorInfo.getType());
                    }
                    if (_tmpActorInfo.getService() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpActorInfo.getService());
                    }
                    if (_tmpActorInfo.getPhotoUrl() == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmpActorInfo.getPhotoUrl());
                    }
                } else {
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                }
                final ZDAttachment _tmpAttachment = value.getAttachment();
                if (_tmpAttachment != null) {
                    if (_tmpAttachment.getName() == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpAttachment.getName());
                    }
                    if (_tmpAttachment.getSize() == null) {
                        stmt.bindNull(32);
                    } else {
                        stmt.bindString(32, _tmpAttachment.getSize());
                    }
                    if (_tmpAttachment.getType() == null) {
                        stmt.bindNull(33);
                    } else {
                        stmt.bindString(33, _tmpAttachment.getType());
                    }
                    if (_tmpAttachment.getCreatedTime() == null) {
                        stmt.bindNull(34);
                    } else {
                        stmt.bindString(34, _tmpAttachment.getCreatedTime());
                    }
                    if (_tmpAttachment.getId() == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmpAttachment.getId());
                    }
                    if (_tmpAttachment.getUrl() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindString(36, _tmpAttachment.getUrl());
                    }
                } else {
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                }
                // Positions 37 and 38 bind the WHERE key from the same object, so the row is found
                // by the chat's current index and sessionId. For example, a chat with index 5 and
                // session s rewrites the row (5, s) and leaves its key unchanged.
                if (value.getIndex() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindLong(37, value.getIndex());
                }
                if (value.getSessionId() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getSessionId());
                }
            }
        };
        this.__preparedStmtOfUpdateLayoutValue = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new value, 2 the messageId and 3 the layout row id.
                // updateLayoutOnAttachmentDownloaded binds them in this order, not in its own
                // parameter order.
                String _query = "UPDATE  layout SET value=?  WHERE messageId=? AND id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteTyping = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only rows whose type is the text ANIMATION are removed, and no session filter is
                // applied: index 7 deletes every ANIMATION row with index 7 in any session and
                // leaves rows of other types alone.
                String _query = "DELETE FROM chats WHERE type='ANIMATION' AND `index`=?";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because every column here is read and written as plain text, integer
     * or long, so no type converter classes are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flowable<List<ZDLabelEntity>> getResources() {
        // Reads every label row; the callable below reads the columns by name.
        final String _sql = "SELECT * FROM ZDLabelEntity";
        // The query object is taken from the library's pool once, when the Flowable is built, and
        // reused on every re-run of the callable; the finalize override at the end hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flowable runs the callable on subscription and again each time the ZDLabelEntity
        // table is reported changed, so subscribers see label updates made through updateResource.
        return RxRoom.createFlowable(__db, false, new String[]{"ZDLabelEntity"}, new Callable<List<ZDLabelEntity>>() {
            @Override
            public List<ZDLabelEntity> call() throws Exception {
                // false for the copy flag: the cursor is read once straight through, so no
                // in-memory copy of the rows is needed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name; a missing column throws at once
                    // instead of returning wrong data.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    // The list is sized to the row count up front, so an empty table yields an
                    // empty list, not null.
                    final List<ZDLabelEntity> _result = new ArrayList<ZDLabelEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ZDLabelEntity _item;
                        _item = new ZDLabelEntity();
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        _item.setKey(_tmpKey);
                        final String _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        }
                        _item.setValue(_tmpValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query object when the callable object is finalized, since the
            // statement must stay usable for every re-emission until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fills each list in the given map with the layout rows whose messageId equals that list's
     * key. It returns nothing; results appear by being added to the existing ArrayList values, so
     * callers keep using the map they passed in. Keys are the distinct message ids gathered in the
     * first cursor pass of the chat readers.
     */
    public final void loadLayouts(final ArrayMap<String, ArrayList<ZDLayoutDetail>> _map) {
        final Set<String> __mapKeys = _map.keySet();
        // An empty key set would produce an IN list with no placeholders, so the method returns
        // before building any SQL.
        if (__mapKeys.isEmpty()) {
            return;
        }
        // Fetch in batches of 999 keys to stay within SQLite's bound-argument limit
        if (_map.size() > 999) {
            // Each batch map holds the very same ArrayList objects as the caller's map, so layouts
            // added during a batch are visible through the caller's map without copying back.
            ArrayMap<String, ArrayList<ZDLayoutDetail>> _tmpInnerMap = new ArrayMap<String, ArrayList<ZDLayoutDetail>>(999);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            // Walks the caller's map by position. With 2500 keys this makes batches of 999, 999
            // and then 502; each batch has at most 999 keys, so the recursive call takes the
            // single-query path below and never recurses again.
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // When a batch reaches 999 entries it is loaded right away and a fresh map starts,
                // so no batch exceeds the limit.
                if (_tmpIndex == 999) {
                    loadLayouts(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<ZDLayoutDetail>>(999);
                    _tmpIndex = 0;
                }
            }
            // Loads the last, partly filled batch; skipped when the key count is an exact multiple
            // of 999 and nothing is left over.
            if (_tmpIndex > 0) {
                loadLayouts(_tmpInnerMap);
            }
            // Returns here because all keys were handled by the batch calls; falling through would
            // build one oversized IN list over the whole map.
            return;
        }
        // Builds one SELECT whose IN list has one placeholder per key. The columns are listed
        // explicitly so that the fixed positions 0 to 7 read further down match them.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`messageId`,`type`,`rowIndex`,`arrangement`,`content`,`value`,`isSelected` FROM `layout` WHERE `messageId` IN (");
        final int _inputSize = __mapKeys.size();
        // Appends n comma-separated placeholders; for three keys the SQL ends in IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the number of placeholders, as there are no other parameters
        // in this query.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        // Keys are bound in the key set's iteration order starting at index 1; a null key is bound
        // as NULL, which the IN test cannot match.
        for (String _item : __mapKeys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // A one-off query with no copy; the cursor is read in a single pass.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The messageId position is looked up without throwing; if the column is absent the
            // method returns and the lists stay empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "messageId");
            if (_itemKeyIndex == -1) {
                return;
            }
            while(_cursor.moveToNext()) {
                // Rows with a null messageId cannot belong to any key and are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    // A row whose messageId is not a key is ignored; each matching row is appended
                    // to that key's list, so one message with three layout rows ends with a list
                    // of three.
                    ArrayList<ZDLayoutDetail> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final ZDLayoutDetail _item_1;
                        _item_1 = new ZDLayoutDetail();
                        final String _tmpId;
                        // Positions 0 to 7 follow the explicit SELECT list: id, messageId, type,
                        // rowIndex, arrangement, content, value, isSelected.
                        if (_cursor.isNull(0)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(0);
                        }
                        _item_1.setId(_tmpId);
                        final String _tmpMessageId;
                        if (_cursor.isNull(1)) {
                            _tmpMessageId = null;
                        } else {
                            _tmpMessageId = _cursor.getString(1);
                        }
                        _item_1.setMessageId(_tmpMessageId);
                        final String _tmpType;
                        if (_cursor.isNull(2)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(2);
                        }
                        _item_1.setType(_tmpType);
                        final int _tmpRowIndex;
                        // rowIndex is read as a primitive int; a NULL in the column comes back
                        // from getInt as 0.
                        _tmpRowIndex = _cursor.getInt(3);
                        _item_1.setRowIndex(_tmpRowIndex);
                        final String _tmpArrangement;
                        if (_cursor.isNull(4)) {
                            _tmpArrangement = null;
                        } else {
                            _tmpArrangement = _cursor.getString(4);
                        }
                        _item_1.setArrangement(_tmpArrangement);
                        final String _tmpContent;
                        if (_cursor.isNull(5)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(5);
                        }
                        _item_1.setContent(_tmpContent);
                        final String _tmpValue;
                        if (_cursor.isNull(6)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getString(6);
                        }
                        _item_1.setValue(_tmpValue);
                        final boolean _tmpIsSelected;
                        final int _tmp;
                        // Non-zero means selected, matching the 1/0 encoding used when the row was
                        // written.
                        _tmp = _cursor.getInt(7);
                        _tmpIsSelected = _tmp != 0;
                        _item_1.setSelected(_tmpIsSelected);
                        // Appending to the shared list is what hands the result back to the
                        // caller; the list order follows the order in which the query returned the
                        // rows.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed even when reading throws.
            _cursor.close();
        }
    }

    @Override
    public void updateResource(final List<ZDLabelEntity> timeEntity) {
        // Guards against calling this blocking method from inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfZDLabelEntity.insert(timeEntity);
            // Marking the transaction successful before endTransaction is what commits it; an
            // exception from insert skips this line and the changes are rolled back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<String>> getTimeZones() {
        final String _sql = "SELECT timeZones FROM ZDTimeZoneEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"ZDTimeZoneEntity"}, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The list has one entry per row, in the order the query returns them; NULL
                    // values appear as null entries rather than being dropped.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        // Position 0 is the single selected column, timeZones.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void updateTimeZone(final List<ZDTimeZoneEntity> timeEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfZDTimeZoneEntity.insert(timeEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ZDChat chat) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the key and executes the delete; the count of rows removed is returned
            // by the library but not used here.
            __deletionAdapterOfZDChat.handle(chat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteFailedMessage(final ZDMessage errorDetail, final ZDMessage waitingDetail) {
        __db.beginTransaction();
        try {
            // The actual work lives in the superclass; this override only supplies the transaction
            // around it.
            super.deleteFailedMessage(errorDetail, waitingDetail);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteTypingMessage(final long index) {
        __db.assertNotSuspendingTransaction();
        // Acquiring gives this caller exclusive use of the reusable statement until release in the
        // finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTyping.acquire();
        int _argIndex = 1;
        // The index is bound before the transaction begins; binding only sets the parameter and
        // does not run anything.
        _stmt.bindLong(_argIndex, index);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed; zero is a normal result when
            // no typing row exists.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, also on failure, so the next caller can acquire
            // the statement.
            __preparedStmtOfDeleteTyping.release(_stmt);
        }
    }

    @Override
    public Flowable<List<ZDMessage>> getLastChats(final String sessionId, final String appId) {
        // Sorts by createdTime descending and breaks ties by the higher index, then keeps one row;
        // of two rows with equal createdTime and indexes 4 and 9, index 9 is returned. createdTime
        // is stored as text, so the order is SQLite's text comparison of the stored strings.
        final String _sql ="SELECT * FROM chats WHERE sessionId=? AND appId=? ORDER BY  createdTime DESC , `index` DESC LIMIT 1";

        // Two parameters: sessionId in position 1 and appId in position 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null sessionId or appId is bound as NULL, and the = test then matches no row, so the
        // Flowable emits an empty list.
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        _argIndex = 2;
        if (appId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, appId);
        }
        // Both tables are watched because the result includes layout rows; a change made only to a
        // message's layouts also triggers a new emission.
        return RxRoom.createFlowable(__db, false, new String[]{"layout","chats"}, new Callable<List<ZDMessage>>() {
            @Override
            public List<ZDMessage> call() throws Exception {
                // true allows the library to copy the rows into memory; this cursor is walked
                // twice, with the layout query run between the two passes.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    // Positions of all 36 chat columns are resolved by name once, before either
                    // pass, and reused for every row.
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfZdSentTo = CursorUtil.getColumnIndexOrThrow(_cursor, "zdSentTo");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
                    final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkipped");
                    final int _cursorIndexOfIsClickable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClickable");
                    final int _cursorIndexOfIsRated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRated");
                    final int _cursorIndexOfShowSubmitTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "showSubmitTicket");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfSkippable = CursorUtil.getColumnIndexOrThrow(_cursor, "skippable");
                    final int _cursorIndexOfShowConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "showConfirmation");
                    final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
                    final int _cursorIndexOfShowLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "showLoading");
                    final int _cursorIndexOfExternalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "externalInfo");
                    final int _cursorIndexOfappId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_name");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_id");
                    final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_type");
                    final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_service");
                    final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_photoUrl");
                    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_name");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
                    final int _cursorIndexOfCreatedTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_createdTime");
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_url");
                    // First pass: gathers each distinct non-null messageId as a key with an empty
                    // list; three rows sharing id m1 produce a single key m1.
                    ArrayMap<String, ArrayList<ZDLayoutDetail>> _collectionLayout = new ArrayMap<String, ArrayList<ZDLayoutDetail>>();
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfMessageId)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
                            if (_collectionLayout.get(_tmpKey) == null) {
                                _collectionLayout.put(_tmpKey, new ArrayList<ZDLayoutDetail>());
                            }
                        }
                    }
                    // Moves back before the first row so the second pass starts from the top with
                    // moveToNext.
                    _cursor.moveToPosition(-1);
                    // Fills the empty lists with layout rows from the layout table before the chat
                    // objects are built.
                    loadLayouts(_collectionLayout);
                    // One ZDMessage is produced per chat row, so the list size equals the row
                    // count.
                    final List<ZDMessage> _result = new ArrayList<ZDMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ZDMessage _item;
                        final ZDChat _tmpChat;
                        // A chat object is built unless every one of the 36 columns is NULL. Rows
                        // written by this class's chat adapters always carry the flag and rating
                        // integers, so they never meet the all-null test.
                        if (!(_cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDirection) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLayout) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfInfo) && _cursor.isNull(_cursorIndexOfZdSentTo) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfErrorMessage) && _cursor.isNull(_cursorIndexOfIsSkipped) && _cursor.isNull(_cursorIndexOfIsClickable) && _cursor.isNull(_cursorIndexOfIsRated) && _cursor.isNull(_cursorIndexOfShowSubmitTicket) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfSkippable) && _cursor.isNull(_cursorIndexOfShowConfirmation) && _cursor.isNull(_cursorIndexOfSubmitted) && _cursor.isNull(_cursorIndexOfShowLoading) && _cursor.isNull(_cursorIndexOfExternalInfo)&& _cursor.isNull(_cursorIndexOfappId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfService) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfCreatedTime_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl))) {
                            final ZDActorInfo _tmpActorInfo;
                            // The actor is rebuilt only if at least one of its five columns has a
                            // value; an actor saved with all five fields null therefore reads back
                            // as a null actor.
                            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfService) && _cursor.isNull(_cursorIndexOfPhotoUrl)) {
                                _tmpActorInfo = null;
                            } else {
                                _tmpActorInfo = new ZDActorInfo();
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                _tmpActorInfo.setName(_tmpName);
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                _tmpActorInfo.setId(_tmpId);
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfType_1)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfType_1);
                                }
                                _tmpActorInfo.setType(_tmpType);
                                final String _tmpService;
                                if (_cursor.isNull(_cursorIndexOfService)) {
                                    _tmpService = null;
                                } else {
                                    _tmpService = _cursor.getString(_cursorIndexOfService);
                                }
                                _tmpActorInfo.setService(_tmpService);
                                final String _tmpPhotoUrl;
                                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                                    _tmpPhotoUrl = null;
                                } else {
                                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                                }
                                _tmpActorInfo.setPhotoUrl(_tmpPhotoUrl);
                            }
                            final ZDAttachment _tmpAttachment;
                            // The attachment follows the same rule over its six columns: all NULL
                            // gives a null attachment, any value gives an object with the missing
                            // fields left null.
                            if (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfCreatedTime_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpAttachment = null;
                            } else {
                                _tmpAttachment = new ZDAttachment();
                                final String _tmpName_1;
                                if (_cursor.isNull(_cursorIndexOfName_1)) {
                                    _tmpName_1 = null;
                                } else {
                                    _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                                }
                                _tmpAttachment.setName(_tmpName_1);
                                final String _tmpSize;
                                if (_cursor.isNull(_cursorIndexOfSize)) {
                                    _tmpSize = null;
                                } else {
                                    _tmpSize = _cursor.getString(_cursorIndexOfSize);
                                }
                                _tmpAttachment.setSize(_tmpSize);
                                final String _tmpType_1;
                                if (_cursor.isNull(_cursorIndexOfType_2)) {
                                    _tmpType_1 = null;
                                } else {
                                    _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
                                }
                                _tmpAttachment.setType(_tmpType_1);
                                final String _tmpCreatedTime;
                                if (_cursor.isNull(_cursorIndexOfCreatedTime_1)) {
                                    _tmpCreatedTime = null;
                                } else {
                                    _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime_1);
                                }
                                _tmpAttachment.setCreatedTime(_tmpCreatedTime);
                                final String _tmpId_1;
                                if (_cursor.isNull(_cursorIndexOfId_1)) {
                                    _tmpId_1 = null;
                                } else {
                                    _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                                }
                                _tmpAttachment.setId(_tmpId_1);
                                final String _tmpUrl;
                                if (_cursor.isNull(_cursorIndexOfUrl)) {
                                    _tmpUrl = null;
                                } else {
                                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                                }
                                _tmpAttachment.setUrl(_tmpUrl);
                            }
                            // Copies each top-level column into the new ZDChat, mapping NULL text
                            // to null.
                            _tmpChat = new ZDChat();
                            final Long _tmpIndex;
                            // index is read as a boxed Long, so a NULL index stays null instead of
                            // turning into 0.
                            if (_cursor.isNull(_cursorIndexOfIndex)) {
                                _tmpIndex = null;
                            } else {
                                _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                            }
                            _tmpChat.setIndex(_tmpIndex);
                            final String _tmpSessionId;
                            if (_cursor.isNull(_cursorIndexOfSessionId)) {
                                _tmpSessionId = null;
                            } else {
                                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                            }
                            _tmpChat.setSessionId(_tmpSessionId);
                            final String _tmpMessageId;
                            if (_cursor.isNull(_cursorIndexOfMessageId)) {
                                _tmpMessageId = null;
                            } else {
                                _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                            }
                            _tmpChat.setMessageId(_tmpMessageId);
                            final String _tmpCreatedTime_1;
                            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                                _tmpCreatedTime_1 = null;
                            } else {
                                _tmpCreatedTime_1 = _cursor.getString(_cursorIndexOfCreatedTime);
                            }
                            _tmpChat.setCreatedTime(_tmpCreatedTime_1);
                            final String _tmpMessage;
                            if (_cursor.isNull(_cursorIndexOfMessage)) {
                                _tmpMessage = null;
                            } else {
                                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                            }
                            _tmpChat.setMessage(_tmpMessage);
                            final String _tmpType_3;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType_3 = null;
                            } else {
                                _tmpType_3 = _cursor.getString(_cursorIndexOfType);
                            }
                            _tmpChat.setType(_tmpType_3);
                            final String _tmpDirection;
                            if (_cursor.isNull(_cursorIndexOfDirection)) {
                                _tmpDirection = null;
                            } else {
                                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                            }
                            _tmpChat.setDirection(_tmpDirection);
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            _tmpChat.setStatus(_tmpStatus);
                            final String _tmpLayout;
                            if (_cursor.isNull(_cursorIndexOfLayout)) {
                                _tmpLayout = null;
                            } else {
                                _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
                            }
                            _tmpChat.setLayout(_tmpLayout);
                            final String _tmpText;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            _tmpChat.setText(_tmpText);
                            final String _tmpInfo;
                            if (_cursor.isNull(_cursorIndexOfInfo)) {
                                _tmpInfo = null;
                            } else {
                                _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                            }
                            _tmpChat.setInfo(_tmpInfo);
                            final String _tmpZdSentTo;
                            if (_cursor.isNull(_cursorIndexOfZdSentTo)) {
                                _tmpZdSentTo = null;
                            } else {
                                _tmpZdSentTo = _cursor.getString(_cursorIndexOfZdSentTo);
                            }
                            _tmpChat.setZdSentTo(_tmpZdSentTo);
                            final String _tmpValue;
                            if (_cursor.isNull(_cursorIndexOfValue)) {
                                _tmpValue = null;
                            } else {
                                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                            }
                            _tmpChat.setValue(_tmpValue);
                            final String _tmpErrorMessage;
                            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                                _tmpErrorMessage = null;
                            } else {
                                _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                            }
                            _tmpChat.setErrorMessage(_tmpErrorMessage);
                            // The eight flags are decoded from integers with a non-zero test;
                            // getInt on a NULL yields 0, which reads as false.
                            final boolean _tmpIsSkipped;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
                            _tmpIsSkipped = _tmp != 0;
                            _tmpChat.setSkipped(_tmpIsSkipped);
                            final boolean _tmpIsClickable;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsClickable);
                            _tmpIsClickable = _tmp_1 != 0;
                            _tmpChat.setClickable(_tmpIsClickable);
                            final boolean _tmpIsRated;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRated);
                            _tmpIsRated = _tmp_2 != 0;
                            _tmpChat.setRated(_tmpIsRated);
                            final boolean _tmpShowSubmitTicket;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfShowSubmitTicket);
                            _tmpShowSubmitTicket = _tmp_3 != 0;
                            _tmpChat.setShowSubmitTicket(_tmpShowSubmitTicket);
                            // rating is read as a plain int; a NULL rating becomes 0.
                            final int _tmpRating;
                            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                            _tmpChat.setRating(_tmpRating);
                            final boolean _tmpSkippable;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfSkippable);
                            _tmpSkippable = _tmp_4 != 0;
                            _tmpChat.setSkippable(_tmpSkippable);
                            final boolean _tmpShowConfirmation;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfShowConfirmation);
                            _tmpShowConfirmation = _tmp_5 != 0;
                            _tmpChat.setShowConfirmation(_tmpShowConfirmation);
                            final boolean _tmpSubmitted;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfSubmitted);
                            _tmpSubmitted = _tmp_6 != 0;
                            _tmpChat.setSubmitted(_tmpSubmitted);
                            final boolean _tmpShowLoading;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfShowLoading);
                            _tmpShowLoading = _tmp_7 != 0;
                            _tmpChat.setShowLoading(_tmpShowLoading);
                            final String _tmpExternalInfo;
                            if (_cursor.isNull(_cursorIndexOfExternalInfo)) {
                                _tmpExternalInfo = null;
                            } else {
                                _tmpExternalInfo = _cursor.getString(_cursorIndexOfExternalInfo);
                            }
                            _tmpChat.setExternalInfo(_tmpExternalInfo);
                            final String _tmpappId;
                            if (_cursor.isNull(_cursorIndexOfappId)) {
                                _tmpappId = null;
                            } else {
                                _tmpappId = _cursor.getString(_cursorIndexOfappId);
                            }
                            _tmpChat.setAppId(_tmpappId);
                            // The embedded objects built above are attached last; each may be
                            // null, as decided by its own all-null test.
                            _tmpChat.setActorInfo(_tmpActorInfo);
                            _tmpChat.setAttachment(_tmpAttachment);
                        } else {
                            // Only for a row whose columns are all NULL; the message is still
                            // added, holding a null chat and a layouts list.
                            _tmpChat = null;
                        }
                        // Looks up the layout list filled for this row's messageId; a null
                        // messageId leaves the lookup empty.
                        ArrayList<ZDLayoutDetail> _tmpLayoutsCollection = null;
                        if (!_cursor.isNull(_cursorIndexOfMessageId)) {
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
                            _tmpLayoutsCollection = _collectionLayout.get(_tmpKey_1);
                        }
                        List<ZDLayoutDetail> _tmpLayouts = _tmpLayoutsCollection;
                        // A row with no messageId gets a fresh empty list, so every ZDMessage
                        // carries a non-null layouts list.
                        if (_tmpLayouts == null) {
                            _tmpLayouts = new ArrayList<ZDLayoutDetail>();
                        }
                        // Pairs the chat with its layouts; rows sharing a messageId receive the
                        // same list object, not copies.
                        _item = new ZDMessage();
                        _item.setChat(_tmpChat);
                        _item.setLayouts(_tmpLayouts);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query when the callable object is finalized, since it is reused
            // for every re-emission until then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<ZDMessage>> getMessage(final String messageId) {
        // No ordering clause, so the list order is whatever order SQLite returns the matching rows
        // in.
        final String _sql ="SELECT * FROM chats WHERE  messageId=?";

        // One parameter; a null messageId is bound as NULL and matches no row, giving an empty
        // list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (messageId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, messageId);
        }
        // Watches both tables so that an update to a layout value, such as the one in
        // updateLayoutOnAttachmentDownloaded, makes subscribers receive the message again.
        return RxRoom.createFlowable(__db, false, new String[]{"layout","chats"}, new Callable<List<ZDMessage>>() {
            @Override
            public List<ZDMessage> call() throws Exception {
                // true lets the library copy the rows, because the cursor is read in two passes
                // with the layout query in between.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    final int _cursorIndexOfZdSentTo = CursorUtil.getColumnIndexOrThrow(_cursor, "zdSentTo");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
                    final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkipped");
                    final int _cursorIndexOfIsClickable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClickable");
                    final int _cursorIndexOfIsRated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRated");
                    final int _cursorIndexOfShowSubmitTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "showSubmitTicket");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfSkippable = CursorUtil.getColumnIndexOrThrow(_cursor, "skippable");
                    final int _cursorIndexOfShowConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "showConfirmation");
                    final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
                    final int _cursorIndexOfShowLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "showLoading");
                    final int _cursorIndexOfExternalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "externalInfo");
                    final int _cursorIndexOfappId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_name");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_id");
                    final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_type");
                    final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_service");
                    final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_photoUrl");
                    final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_name");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                    final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
                    final int _cursorIndexOfCreatedTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_createdTime");
                    final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_url");
                    // First pass: every row carries the requested messageId, so the map ends with
                    // at most one key.
                    ArrayMap<String, ArrayList<ZDLayoutDetail>> _collectionLayout = new ArrayMap<String, ArrayList<ZDLayoutDetail>>();
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfMessageId)) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
                            if (_collectionLayout.get(_tmpKey) == null) {
                                _collectionLayout.put(_tmpKey, new ArrayList<ZDLayoutDetail>());
                            }
                        }
                    }
                    // Rewinds before the second pass; without this, the next moveToNext would find
                    // no further rows.
                    _cursor.moveToPosition(-1);
                    // One query loads the layouts for the single key.
                    loadLayouts(_collectionLayout);
                    final List<ZDMessage> _result = new ArrayList<ZDMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ZDMessage _item;
                        final ZDChat _tmpChat;
                        // Same all-NULL test as the other readers: only a row with no value in any
                        // column yields a null chat.
                        if (!(_cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDirection) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLayout) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfInfo) && _cursor.isNull(_cursorIndexOfZdSentTo) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfErrorMessage) && _cursor.isNull(_cursorIndexOfIsSkipped) && _cursor.isNull(_cursorIndexOfIsClickable) && _cursor.isNull(_cursorIndexOfIsRated) && _cursor.isNull(_cursorIndexOfShowSubmitTicket) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfSkippable) && _cursor.isNull(_cursorIndexOfShowConfirmation) && _cursor.isNull(_cursorIndexOfSubmitted) && _cursor.isNull(_cursorIndexOfShowLoading) && _cursor.isNull(_cursorIndexOfExternalInfo)&& _cursor.isNull(_cursorIndexOfappId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfService) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfCreatedTime_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl))) {
                            final ZDActorInfo _tmpActorInfo;
                            // Actor columns all NULL mean no actor object.
                            if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfService) && _cursor.isNull(_cursorIndexOfPhotoUrl)) {
                                _tmpActorInfo = null;
                            } else {
                                _tmpActorInfo = new ZDActorInfo();
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                _tmpActorInfo.setName(_tmpName);
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                _tmpActorInfo.setId(_tmpId);
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfType_1)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfType_1);
                                }
                                _tmpActorInfo.setType(_tmpType);
                                final String _tmpService;
                                if (_cursor.isNull(_cursorIndexOfService)) {
                                    _tmpService = null;
                                } else {
                                    _tmpService = _cursor.getString(_cursorIndexOfService);
                                }
                                _tmpActorInfo.setService(_tmpService);
                                final String _tmpPhotoUrl;
                                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                                    _tmpPhotoUrl = null;
                                } else {
                                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                                }
                                _tmpActorInfo.setPhotoUrl(_tmpPhotoUrl);
                            }
                            final ZDAttachment _tmpAttachment;
                            // Attachment columns all NULL mean no attachment object.
                            if (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfCreatedTime_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpAttachment = null;
                            } else {
                                _tmpAttachment = new ZDAttachment();
                                final String _tmpName_1;
                                if (_cursor.isNull(_cursorIndexOfName_1)) {
                                    _tmpName_1 = null;
                                } else {
                                    _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                                }
                                _tmpAttachment.setName(_tmpName_1);
                                final String _tmpSize;
                                if (_cursor.isNull(_cursorIndexOfSize)) {
                                    _tmpSize = null;
                                } else {
                                    _tmpSize = _cursor.getString(_cursorIndexOfSize);
                                }
                                _tmpAttachment.setSize(_tmpSize);
                                final String _tmpType_1;
                                if (_cursor.isNull(_cursorIndexOfType_2)) {
                                    _tmpType_1 = null;
                                } else {
                                    _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
                                }
                                _tmpAttachment.setType(_tmpType_1);
                                final String _tmpCreatedTime;
                                if (_cursor.isNull(_cursorIndexOfCreatedTime_1)) {
                                    _tmpCreatedTime = null;
                                } else {
                                    _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime_1);
                                }
                                _tmpAttachment.setCreatedTime(_tmpCreatedTime);
                                final String _tmpId_1;
                                if (_cursor.isNull(_cursorIndexOfId_1)) {
                                    _tmpId_1 = null;
                                } else {
                                    _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                                }
                                _tmpAttachment.setId(_tmpId_1);
                                final String _tmpUrl;
                                if (_cursor.isNull(_cursorIndexOfUrl)) {
                                    _tmpUrl = null;
                                } else {
                                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                                }
                                _tmpAttachment.setUrl(_tmpUrl);
                            }
                            // Column-by-column copy into a new ZDChat, with NULL text mapped to
                            // null.
                            _tmpChat = new ZDChat();
                            final Long _tmpIndex;
                            if (_cursor.isNull(_cursorIndexOfIndex)) {
                                _tmpIndex = null;
                            } else {
                                _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                            }
                            _tmpChat.setIndex(_tmpIndex);
                            final String _tmpSessionId;
                            if (_cursor.isNull(_cursorIndexOfSessionId)) {
                                _tmpSessionId = null;
                            } else {
                                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                            }
                            _tmpChat.setSessionId(_tmpSessionId);
                            final String _tmpMessageId;
                            if (_cursor.isNull(_cursorIndexOfMessageId)) {
                                _tmpMessageId = null;
                            } else {
                                _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                            }
                            _tmpChat.setMessageId(_tmpMessageId);
                            final String _tmpCreatedTime_1;
                            if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                                _tmpCreatedTime_1 = null;
                            } else {
                                _tmpCreatedTime_1 = _cursor.getString(_cursorIndexOfCreatedTime);
                            }
                            _tmpChat.setCreatedTime(_tmpCreatedTime_1);
                            final String _tmpMessage;
                            if (_cursor.isNull(_cursorIndexOfMessage)) {
                                _tmpMessage = null;
                            } else {
                                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                            }
                            _tmpChat.setMessage(_tmpMessage);
                            final String _tmpType_3;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType_3 = null;
                            } else {
                                _tmpType_3 = _cursor.getString(_cursorIndexOfType);
                            }
                            _tmpChat.setType(_tmpType_3);
                            final String _tmpDirection;
                            if (_cursor.isNull(_cursorIndexOfDirection)) {
                                _tmpDirection = null;
                            } else {
                                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                            }
                            _tmpChat.setDirection(_tmpDirection);
                            final String _tmpStatus;
                            if (_cursor.isNull(_cursorIndexOfStatus)) {
                                _tmpStatus = null;
                            } else {
                                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                            }
                            _tmpChat.setStatus(_tmpStatus);
                            final String _tmpLayout;
                            if (_cursor.isNull(_cursorIndexOfLayout)) {
                                _tmpLayout = null;
                            } else {
                                _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
                            }
                            _tmpChat.setLayout(_tmpLayout);
                            final String _tmpText;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmpText = null;
                            } else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            _tmpChat.setText(_tmpText);
                            final String _tmpInfo;
                            if (_cursor.isNull(_cursorIndexOfInfo)) {
                                _tmpInfo = null;
                            } else {
                                _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                            }
                            _tmpChat.setInfo(_tmpInfo);
                            final String _tmpZdSentTo;
                            if (_cursor.isNull(_cursorIndexOfZdSentTo)) {
                                _tmpZdSentTo = null;
                            } else {
                                _tmpZdSentTo = _cursor.getString(_cursorIndexOfZdSentTo);
                            }
                            _tmpChat.setZdSentTo(_tmpZdSentTo);
                            final String _tmpValue;
                            if (_cursor.isNull(_cursorIndexOfValue)) {
                                _tmpValue = null;
                            } else {
                                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                            }
                            _tmpChat.setValue(_tmpValue);
                            final String _tmpErrorMessage;
                            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                                _tmpErrorMessage = null;
                            } else {
                                _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                            }
                            _tmpChat.setErrorMessage(_tmpErrorMessage);
                            // Flags decoded by the non-zero test, matching the 1/0 encoding used
                            // by the adapters.
                            final boolean _tmpIsSkipped;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
                            _tmpIsSkipped = _tmp != 0;
                            _tmpChat.setSkipped(_tmpIsSkipped);
                            final boolean _tmpIsClickable;
                            final int _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsClickable);
                            _tmpIsClickable = _tmp_1 != 0;
                            _tmpChat.setClickable(_tmpIsClickable);
                            final boolean _tmpIsRated;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRated);
                            _tmpIsRated = _tmp_2 != 0;
                            _tmpChat.setRated(_tmpIsRated);
                            final boolean _tmpShowSubmitTicket;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfShowSubmitTicket);
                            _tmpShowSubmitTicket = _tmp_3 != 0;
                            _tmpChat.setShowSubmitTicket(_tmpShowSubmitTicket);
                            final int _tmpRating;
                            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                            _tmpChat.setRating(_tmpRating);
                            final boolean _tmpSkippable;
                            final int _tmp_4;
                            _tmp_4 = _cursor.getInt(_cursorIndexOfSkippable);
                            _tmpSkippable = _tmp_4 != 0;
                            _tmpChat.setSkippable(_tmpSkippable);
                            final boolean _tmpShowConfirmation;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfShowConfirmation);
                            _tmpShowConfirmation = _tmp_5 != 0;
                            _tmpChat.setShowConfirmation(_tmpShowConfirmation);
                            final boolean _tmpSubmitted;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfSubmitted);
                            _tmpSubmitted = _tmp_6 != 0;
                            _tmpChat.setSubmitted(_tmpSubmitted);
                            final boolean _tmpShowLoading;
                            final int _tmp_7;
                            _tmp_7 = _cursor.getInt(_cursorIndexOfShowLoading);
                            _tmpShowLoading = _tmp_7 != 0;
                            _tmpChat.setShowLoading(_tmpShowLoading);
                            final String _tmpExternalInfo;
                            if (_cursor.isNull(_cursorIndexOfExternalInfo)) {
                                _tmpExternalInfo = null;
                            } else {
                                _tmpExternalInfo = _cursor.getString(_cursorIndexOfExternalInfo);
                            }
                            _tmpChat.setExternalInfo(_tmpExternalInfo);
                            final String _tmpappId;
                            if (_cursor.isNull(_cursorIndexOfappId)) {
                                _tmpappId = null;
                            } else {
                                _tmpappId = _cursor.getString(_cursorIndexOfappId);
                            }
                            _tmpChat.setAppId(_tmpappId);
                            _tmpChat.setActorInfo(_tmpActorInfo);
                            _tmpChat.setAttachment(_tmpAttachment);
                        } else {
                            _tmpChat = null;
                        }
                        // Looks up this row's layouts by messageId; every row here finds the same
                        // list.
                        ArrayList<ZDLayoutDetail> _tmpLayoutsCollection = null;
                        if (!_cursor.isNull(_cursorIndexOfMessageId)) {
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
                            _tmpLayoutsCollection = _collectionLayout.get(_tmpKey_1);
                        }
                        List<ZDLayoutDetail> _tmpLayouts = _tmpLayoutsCollection;
                        // Falls back to an empty list so callers never see null layouts.
                        if (_tmpLayouts == null) {
                            _tmpLayouts = new ArrayList<ZDLayoutDetail>();
                        }
                        _item = new ZDMessage();
                        _item.setChat(_tmpChat);
                        _item.setLayouts(_tmpLayouts);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public ZDMessage getMessageSingleFetch(final long index) {
        // Filters on index only; if several sessions hold a row with this index, moveToFirst below
        // keeps whichever SQLite returns first.
        final String _sql ="SELECT * FROM chats WHERE  `index`=?";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, index);
        // Blocking call, so it must not run inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        // true allows a copied cursor, as the rows are scanned once for keys and then read again
        // after the layout query.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfZdSentTo = CursorUtil.getColumnIndexOrThrow(_cursor, "zdSentTo");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
            final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkipped");
            final int _cursorIndexOfIsClickable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClickable");
            final int _cursorIndexOfIsRated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRated");
            final int _cursorIndexOfShowSubmitTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "showSubmitTicket");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfSkippable = CursorUtil.getColumnIndexOrThrow(_cursor, "skippable");
            final int _cursorIndexOfShowConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "showConfirmation");
            final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
            final int _cursorIndexOfShowLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "showLoading");
            final int _cursorIndexOfExternalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "externalInfo");
            final int _cursorIndexOfappId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_name");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_id");
            final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_type");
            final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_service");
            final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_photoUrl");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_name");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
            final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
            final int _cursorIndexOfCreatedTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_createdTime");
            final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_url");
            // The key pass covers every matching row, even though only the first row becomes the
            // result.
            ArrayMap<String, ArrayList<ZDLayoutDetail>> _collectionLayout = new ArrayMap<String, ArrayList<ZDLayoutDetail>>();
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfMessageId)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
                    if (_collectionLayout.get(_tmpKey) == null) {
                        _collectionLayout.put(_tmpKey, new ArrayList<ZDLayoutDetail>());
                    }
                }
            }
            // Rewinds before reading; moveToFirst below would also reposition, so this keeps the
            // reading steps the same as in the list readers.
            _cursor.moveToPosition(-1);
            // Loads layouts for all collected keys before the result row is built.
            loadLayouts(_collectionLayout);
            final ZDMessage _result;
            // moveToFirst returns false on an empty result, which leads to the null return below.
            if (_cursor.moveToFirst()) {
                final ZDMessage _item;
                ArrayList<ZDLayoutDetail> _tmpLayoutsCollection = null;
                final ZDChat _tmpChat;
                // A matching row has a non-null index, so this test passes for any row found here
                // and the chat is built.
                if (!(_cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDirection) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLayout) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfInfo) && _cursor.isNull(_cursorIndexOfZdSentTo) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfErrorMessage) && _cursor.isNull(_cursorIndexOfIsSkipped) && _cursor.isNull(_cursorIndexOfIsClickable) && _cursor.isNull(_cursorIndexOfIsRated) && _cursor.isNull(_cursorIndexOfShowSubmitTicket) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfSkippable) && _cursor.isNull(_cursorIndexOfShowConfirmation) && _cursor.isNull(_cursorIndexOfSubmitted) && _cursor.isNull(_cursorIndexOfShowLoading) && _cursor.isNull(_cursorIndexOfExternalInfo)&& _cursor.isNull(_cursorIndexOfappId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfService) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfCreatedTime_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl))) {
                    final ZDActorInfo _tmpActorInfo;
                    // The actor stays null when all five actor columns are NULL.
                    if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfService) && _cursor.isNull(_cursorIndexOfPhotoUrl)) {
                        _tmpActorInfo = null;
                    } else {
                        _tmpActorInfo = new ZDActorInfo();
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _tmpActorInfo.setName(_tmpName);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _tmpActorInfo.setId(_tmpId);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType_1)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType_1);
                        }
                        _tmpActorInfo.setType(_tmpType);
                        final String _tmpService;
                        if (_cursor.isNull(_cursorIndexOfService)) {
                            _tmpService = null;
                        } else {
                            _tmpService = _cursor.getString(_cursorIndexOfService);
                        }
                        _tmpActorInfo.setService(_tmpService);
                        final String _tmpPhotoUrl;
                        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                            _tmpPhotoUrl = null;
                        } else {
                            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                        }
                        _tmpActorInfo.setPhotoUrl(_tmpPhotoUrl);
                    }
                    final ZDAttachment _tmpAttachment;
                    // The attachment stays null when all six attachment columns are NULL.
                    if (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfCreatedTime_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpAttachment = null;
                    } else {
                        _tmpAttachment = new ZDAttachment();
                        final String _tmpName_1;
                        if (_cursor.isNull(_cursorIndexOfName_1)) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                        }
                        _tmpAttachment.setName(_tmpName_1);
                        final String _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getString(_cursorIndexOfSize);
                        }
                        _tmpAttachment.setSize(_tmpSize);
                        final String _tmpType_1;
                        if (_cursor.isNull(_cursorIndexOfType_2)) {
                            _tmpType_1 = null;
                        } else {
                            _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
                        }
                        _tmpAttachment.setType(_tmpType_1);
                        final String _tmpCreatedTime;
                        if (_cursor.isNull(_cursorIndexOfCreatedTime_1)) {
                            _tmpCreatedTime = null;
                        } else {
                            _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime_1);
                        }
                        _tmpAttachment.setCreatedTime(_tmpCreatedTime);
                        final String _tmpId_1;
                        if (_cursor.isNull(_cursorIndexOfId_1)) {
                            _tmpId_1 = null;
                        } else {
                            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                        }
                        _tmpAttachment.setId(_tmpId_1);
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        _tmpAttachment.setUrl(_tmpUrl);
                    }
                    // Copies the top-level columns into the chat, with boxed index and decoded
                    // flags as in the list readers.
                    _tmpChat = new ZDChat();
                    final Long _tmpIndex;
                    if (_cursor.isNull(_cursorIndexOfIndex)) {
                        _tmpIndex = null;
                    } else {
                        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                    }
                    _tmpChat.setIndex(_tmpIndex);
                    final String _tmpSessionId;
                    if (_cursor.isNull(_cursorIndexOfSessionId)) {
                        _tmpSessionId = null;
                    } else {
                        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                    }
                    _tmpChat.setSessionId(_tmpSessionId);
                    final String _tmpMessageId;
                    if (_cursor.isNull(_cursorIndexOfMessageId)) {
                        _tmpMessageId = null;
                    } else {
                        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                    }
                    _tmpChat.setMessageId(_tmpMessageId);
                    final String _tmpCreatedTime_1;
                    if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                        _tmpCreatedTime_1 = null;
                    } else {
                        _tmpCreatedTime_1 = _cursor.getString(_cursorIndexOfCreatedTime);
                    }
                    _tmpChat.setCreatedTime(_tmpCreatedTime_1);
                    final String _tmpMessage;
                    if (_cursor.isNull(_cursorIndexOfMessage)) {
                        _tmpMessage = null;
                    } else {
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                    }
                    _tmpChat.setMessage(_tmpMessage);
                    final String _tmpType_3;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType_3 = null;
                    } else {
                        _tmpType_3 = _cursor.getString(_cursorIndexOfType);
                    }
                    _tmpChat.setType(_tmpType_3);
                    final String _tmpDirection;
                    if (_cursor.isNull(_cursorIndexOfDirection)) {
                        _tmpDirection = null;
                    } else {
                        _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                    }
                    _tmpChat.setDirection(_tmpDirection);
                    final String _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    _tmpChat.setStatus(_tmpStatus);
                    final String _tmpLayout;
                    if (_cursor.isNull(_cursorIndexOfLayout)) {
                        _tmpLayout = null;
                    } else {
                        _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
                    }
                    _tmpChat.setLayout(_tmpLayout);
                    final String _tmpText;
                    if (_cursor.isNull(_cursorIndexOfText)) {
                        _tmpText = null;
                    } else {
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                    }
                    _tmpChat.setText(_tmpText);
                    final String _tmpInfo;
                    if (_cursor.isNull(_cursorIndexOfInfo)) {
                        _tmpInfo = null;
                    } else {
                        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                    }
                    _tmpChat.setInfo(_tmpInfo);
                    final String _tmpZdSentTo;
                    if (_cursor.isNull(_cursorIndexOfZdSentTo)) {
                        _tmpZdSentTo = null;
                    } else {
                        _tmpZdSentTo = _cursor.getString(_cursorIndexOfZdSentTo);
                    }
                    _tmpChat.setZdSentTo(_tmpZdSentTo);
                    final String _tmpValue;
                    if (_cursor.isNull(_cursorIndexOfValue)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _cursor.getString(_cursorIndexOfValue);
                    }
                    _tmpChat.setValue(_tmpValue);
                    final String _tmpErrorMessage;
                    if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                        _tmpErrorMessage = null;
                    } else {
                        _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                    }
                    _tmpChat.setErrorMessage(_tmpErrorMessage);
                    final boolean _tmpIsSkipped;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
                    _tmpIsSkipped = _tmp != 0;
                    _tmpChat.setSkipped(_tmpIsSkipped);
                    final boolean _tmpIsClickable;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsClickable);
                    _tmpIsClickable = _tmp_1 != 0;
                    _tmpChat.setClickable(_tmpIsClickable);
                    final boolean _tmpIsRated;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsRated);
                    _tmpIsRated = _tmp_2 != 0;
                    _tmpChat.setRated(_tmpIsRated);
                    final boolean _tmpShowSubmitTicket;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfShowSubmitTicket);
                    _tmpShowSubmitTicket = _tmp_3 != 0;
                    _tmpChat.setShowSubmitTicket(_tmpShowSubmitTicket);
                    final int _tmpRating;
                    _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                    _tmpChat.setRating(_tmpRating);
                    final boolean _tmpSkippable;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfSkippable);
                    _tmpSkippable = _tmp_4 != 0;
                    _tmpChat.setSkippable(_tmpSkippable);
                    final boolean _tmpShowConfirmation;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfShowConfirmation);
                    _tmpShowConfirmation = _tmp_5 != 0;
                    _tmpChat.setShowConfirmation(_tmpShowConfirmation);
                    final boolean _tmpSubmitted;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfSubmitted);
                    _tmpSubmitted = _tmp_6 != 0;
                    _tmpChat.setSubmitted(_tmpSubmitted);
                    final boolean _tmpShowLoading;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfShowLoading);
                    _tmpShowLoading = _tmp_7 != 0;
                    _tmpChat.setShowLoading(_tmpShowLoading);
                    final String _tmpExternalInfo;
                    if (_cursor.isNull(_cursorIndexOfExternalInfo)) {
                        _tmpExternalInfo = null;
                    } else {
                        _tmpExternalInfo = _cursor.getString(_cursorIndexOfExternalInfo);
                    }
                    _tmpChat.setExternalInfo(_tmpExternalInfo);
                    final String _tmpappId;
                    if (_cursor.isNull(_cursorIndexOfappId)) {
                        _tmpappId = null;
                    } else {
                        _tmpappId = _cursor.getString(_cursorIndexOfappId);
                    }
                    _tmpChat.setAppId(_tmpappId);
                    _tmpChat.setActorInfo(_tmpActorInfo);
                    _tmpChat.setAttachment(_tmpAttachment);
                } else {
                    _tmpChat = null;
                }
                // Picks the layouts gathered for the row's messageId.
                if (!_cursor.isNull(_cursorIndexOfMessageId)) {
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
                    _tmpLayoutsCollection = _collectionLayout.get(_tmpKey_1);
                }
                List<ZDLayoutDetail> _tmpLayouts = _tmpLayoutsCollection;
                // Uses an empty list when the row has no layouts, so the returned message never
                // has null layouts.
                if (_tmpLayouts == null) {
                    _tmpLayouts = new ArrayList<ZDLayoutDetail>();
                }
                _item = new ZDMessage();
                _item.setChat(_tmpChat);
                _item.setLayouts(_tmpLayouts);
                _result = _item;
            } else {
                // No row had this index.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released here, since this one-shot query
            // is not reused.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flowable<List<ZDMessage>> getMessages(final String sessionId,final String appId) {
        // Same sort as getLastChats without the limit; rows with equal createdTime are ordered by
        // descending index.
        final String _sql ="SELECT * FROM chats WHERE sessionId=? AND appId=? ORDER BY  createdTime DESC , `index` DESC";
        // sessionId binds position 1 and appId position 2; a null value for either matches
        // nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (sessionId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sessionId);
        }
        _argIndex = 2;
        if (appId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, appId);
        }
        // true asks the library to run the query in a transaction; the callable also opens its own
        // transaction so that the chat rows and the layout query inside loadLayouts read the same
        // database state.
        return RxRoom.createFlowable(__db, true, new String[]{"layout","chats"}, new Callable<List<ZDMessage>>() {
            @Override
            public List<ZDMessage> call() throws Exception {
                // Opens the transaction that covers both the chat query and the layout query.
                __db.beginTransaction();
                try {
                    // Copy allowed, because the cursor is read in two passes around the layout
                    // query.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
                        final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                        final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
                        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
                        final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
                        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
                        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                        final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                        final int _cursorIndexOfZdSentTo = CursorUtil.getColumnIndexOrThrow(_cursor, "zdSentTo");
                        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                        final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
                        final int _cursorIndexOfIsSkipped = CursorUtil.getColumnIndexOrThrow(_cursor, "isSkipped");
                        final int _cursorIndexOfIsClickable = CursorUtil.getColumnIndexOrThrow(_cursor, "isClickable");
                        final int _cursorIndexOfIsRated = CursorUtil.getColumnIndexOrThrow(_cursor, "isRated");
                        final int _cursorIndexOfShowSubmitTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "showSubmitTicket");
                        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                        final int _cursorIndexOfSkippable = CursorUtil.getColumnIndexOrThrow(_cursor, "skippable");
                        final int _cursorIndexOfShowConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "showConfirmation");
                        final int _cursorIndexOfSubmitted = CursorUtil.getColumnIndexOrThrow(_cursor, "submitted");
                        final int _cursorIndexOfShowLoading = CursorUtil.getColumnIndexOrThrow(_cursor, "showLoading");
                        final int _cursorIndexOfExternalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "externalInfo");
                        final int _cursorIndexOfappId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_name");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_id");
                        final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_type");
                        final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_service");
                        final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actorInfo_photoUrl");
                        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_name");
                        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_size");
                        final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
                        final int _cursorIndexOfCreatedTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_createdTime");
                        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_url");
                        // First pass: one map key per distinct messageId across the whole session.
                        ArrayMap<String, ArrayList<ZDLayoutDetail>> _collectionLayout = new ArrayMap<String, ArrayList<ZDLayoutDetail>>();
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfMessageId)) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfMessageId);
                                if (_collectionLayout.get(_tmpKey) == null) {
                                    _collectionLayout.put(_tmpKey, new ArrayList<ZDLayoutDetail>());
                                }
                            }
                        }
                        // Rewinds for the second pass.
                        _cursor.moveToPosition(-1);
                        // Layouts for all keys are loaded here, in batches of at most 999 when the
                        // session has more distinct message ids than that.
                        loadLayouts(_collectionLayout);
                        final List<ZDMessage> _result = new ArrayList<ZDMessage>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ZDMessage _item;
                            final ZDChat _tmpChat;
                            // A chat is built unless all 36 columns are NULL, the same rule as the
                            // other readers.
                            if (!(_cursor.isNull(_cursorIndexOfIndex) && _cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfMessageId) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDirection) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfLayout) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfInfo) && _cursor.isNull(_cursorIndexOfZdSentTo) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfErrorMessage) && _cursor.isNull(_cursorIndexOfIsSkipped) && _cursor.isNull(_cursorIndexOfIsClickable) && _cursor.isNull(_cursorIndexOfIsRated) && _cursor.isNull(_cursorIndexOfShowSubmitTicket) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfSkippable) && _cursor.isNull(_cursorIndexOfShowConfirmation) && _cursor.isNull(_cursorIndexOfSubmitted) && _cursor.isNull(_cursorIndexOfShowLoading) && _cursor.isNull(_cursorIndexOfExternalInfo)&& _cursor.isNull(_cursorIndexOfappId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfService) && _cursor.isNull(_cursorIndexOfPhotoUrl) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfCreatedTime_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl))) {
                                final ZDActorInfo _tmpActorInfo;
                                // Rebuilds the actor only when one of its five columns has a
                                // value.
                                if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfService) && _cursor.isNull(_cursorIndexOfPhotoUrl)) {
                                    _tmpActorInfo = null;
                                } else {
                                    _tmpActorInfo = new ZDActorInfo();
                                    final String _tmpName;
                                    if (_cursor.isNull(_cursorIndexOfName)) {
                                        _tmpName = null;
                                    } else {
                                        _tmpName = _cursor.getString(_cursorIndexOfName);
                                    }
                                    _tmpActorInfo.setName(_tmpName);
                                    final String _tmpId;
                                    if (_cursor.isNull(_cursorIndexOfId)) {
                                        _tmpId = null;
                                    } else {
                                        _tmpId = _cursor.getString(_cursorIndexOfId);
                                    }
                                    _tmpActorInfo.setId(_tmpId);
                                    final String _tmpType;
                                    if (_cursor.isNull(_cursorIndexOfType_1)) {
                                        _tmpType = null;
                                    } else {
                                        _tmpType = _cursor.getString(_cursorIndexOfType_1);
                                    }
                                    _tmpActorInfo.setType(_tmpType);
                                    final String _tmpService;
                                    if (_cursor.isNull(_cursorIndexOfService)) {
                                        _tmpService = null;
                                    } else {
                                        _tmpService = _cursor.getString(_cursorIndexOfService);
                                    }
                                    _tmpActorInfo.setService(_tmpService);
                                    final String _tmpPhotoUrl;
                                    if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                                        _tmpPhotoUrl = null;
                                    } else {
                                        _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                                    }
                                    _tmpActorInfo.setPhotoUrl(_tmpPhotoUrl);
                                }
                                final ZDAttachment _tmpAttachment;
                                // Rebuilds the attachment only when one of its six columns has a
                                // value.
                                if (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfCreatedTime_1) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUrl)) {
                                    _tmpAttachment = null;
                                } else {
                                    _tmpAttachment = new ZDAttachment();
                                    final String _tmpName_1;
                                    if (_cursor.isNull(_cursorIndexOfName_1)) {
                                        _tmpName_1 = null;
                                    } else {
                                        _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                                    }
                                    _tmpAttachment.setName(_tmpName_1);
                                    final String _tmpSize;
                                    if (_cursor.isNull(_cursorIndexOfSize)) {
                                        _tmpSize = null;
                                    } else {
                                        _tmpSize = _cursor.getString(_cursorIndexOfSize);
                                    }
                                    _tmpAttachment.setSize(_tmpSize);
                                    final String _tmpType_1;
                                    if (_cursor.isNull(_cursorIndexOfType_2)) {
                                        _tmpType_1 = null;
                                    } else {
                                        _tmpType_1 = _cursor.getString(_cursorIndexOfType_2);
                                    }
                                    _tmpAttachment.setType(_tmpType_1);
                                    final String _tmpCreatedTime;
                                    if (_cursor.isNull(_cursorIndexOfCreatedTime_1)) {
                                        _tmpCreatedTime = null;
                                    } else {
                                        _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime_1);
                                    }
                                    _tmpAttachment.setCreatedTime(_tmpCreatedTime);
                                    final String _tmpId_1;
                                    if (_cursor.isNull(_cursorIndexOfId_1)) {
                                        _tmpId_1 = null;
                                    } else {
                                        _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
                                    }
                                    _tmpAttachment.setId(_tmpId_1);
                                    final String _tmpUrl;
                                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                                        _tmpUrl = null;
                                    } else {
                                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                                    }
                                    _tmpAttachment.setUrl(_tmpUrl);
                                }
                                // Copies the top-level columns into a new ZDChat with null for
                                // NULL text.
                                _tmpChat = new ZDChat();
                                final Long _tmpIndex;
                                if (_cursor.isNull(_cursorIndexOfIndex)) {
                                    _tmpIndex = null;
                                } else {
                                    _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
                                }
                                _tmpChat.setIndex(_tmpIndex);
                                final String _tmpSessionId;
                                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                                    _tmpSessionId = null;
                                } else {
                                    _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                                }
                                _tmpChat.setSessionId(_tmpSessionId);
                                final String _tmpMessageId;
                                if (_cursor.isNull(_cursorIndexOfMessageId)) {
                                    _tmpMessageId = null;
                                } else {
                                    _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
                                }
                                _tmpChat.setMessageId(_tmpMessageId);
                                final String _tmpCreatedTime_1;
                                if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                                    _tmpCreatedTime_1 = null;
                                } else {
                                    _tmpCreatedTime_1 = _cursor.getString(_cursorIndexOfCreatedTime);
                                }
                                _tmpChat.setCreatedTime(_tmpCreatedTime_1);
                                final String _tmpMessage;
                                if (_cursor.isNull(_cursorIndexOfMessage)) {
                                    _tmpMessage = null;
                                } else {
                                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                                }
                                _tmpChat.setMessage(_tmpMessage);
                                final String _tmpType_3;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmpType_3 = null;
                                } else {
                                    _tmpType_3 = _cursor.getString(_cursorIndexOfType);
                                }
                                _tmpChat.setType(_tmpType_3);
                                final String _tmpDirection;
                                if (_cursor.isNull(_cursorIndexOfDirection)) {
                                    _tmpDirection = null;
                                } else {
                                    _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                                }
                                _tmpChat.setDirection(_tmpDirection);
                                final String _tmpStatus;
                                if (_cursor.isNull(_cursorIndexOfStatus)) {
                                    _tmpStatus = null;
                                } else {
                                    _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                                }
                                _tmpChat.setStatus(_tmpStatus);
                                final String _tmpLayout;
                                if (_cursor.isNull(_cursorIndexOfLayout)) {
                                    _tmpLayout = null;
                                } else {
                                    _tmpLayout = _cursor.getString(_cursorIndexOfLayout);
                                }
                                _tmpChat.setLayout(_tmpLayout);
                                final String _tmpText;
                                if (_cursor.isNull(_cursorIndexOfText)) {
                                    _tmpText = null;
                                } else {
                                    _tmpText = _cursor.getString(_cursorIndexOfText);
                                }
                                _tmpChat.setText(_tmpText);
                                final String _tmpInfo;
                                if (_cursor.isNull(_cursorIndexOfInfo)) {
                                    _tmpInfo = null;
                                } else {
                                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                                }
                                _tmpChat.setInfo(_tmpInfo);
                                final String _tmpZdSentTo;
                                if (_cursor.isNull(_cursorIndexOfZdSentTo)) {
                                    _tmpZdSentTo = null;
                                } else {
                                    _tmpZdSentTo = _cursor.getString(_cursorIndexOfZdSentTo);
                                }
                                _tmpChat.setZdSentTo(_tmpZdSentTo);
                                final String _tmpValue;
                                if (_cursor.isNull(_cursorIndexOfValue)) {
                                    _tmpValue = null;
                                } else {
                                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                                }
                                _tmpChat.setValue(_tmpValue);
                                final String _tmpErrorMessage;
                                if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
                                    _tmpErrorMessage = null;
                                } else {
                                    _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
                                }
                                _tmpChat.setErrorMessage(_tmpErrorMessage);
                                // Flag columns decoded with a non-zero test; a NULL reads as
                                // false.
                                final boolean _tmpIsSkipped;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfIsSkipped);
                                _tmpIsSkipped = _tmp != 0;
                                _tmpChat.setSkipped(_tmpIsSkipped);
                                final boolean _tmpIsClickable;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsClickable);
                                _tmpIsClickable = _tmp_1 != 0;
                                _tmpChat.setClickable(_tmpIsClickable);
                                final boolean _tmpIsRated;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsRated);
                                _tmpIsRated = _tmp_2 != 0;
                                _tmpChat.setRated(_tmpIsRated);
                                final boolean _tmpShowSubmitTicket;
                                final int _tmp_3;
                                _tmp_3 = _cursor.getInt(_cursorIndexOfShowSubmitTicket);
                                _tmpShowSubmitTicket = _tmp_3 != 0;
                                _tmpChat.setShowSubmitTicket(_tmpShowSubmitTicket);
                                final int _tmpRating;
                                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                                _tmpChat.setRating(_tmpRating);
                                final boolean _tmpSkippable;
                                final int _tmp_4;
                                _tmp_4 = _cursor.getInt(_cursorIndexOfSkippable);
                                _tmpSkippable = _tmp_4 != 0;
                                _tmpChat.setSkippable(_tmpSkippable);
                                final boolean _tmpShowConfirmation;
                                final int _tmp_5;
                                _tmp_5 = _cursor.getInt(_cursorIndexOfShowConfirmation);
                                _tmpShowConfirmation = _tmp_5 != 0;
                                _tmpChat.setShowConfirmation(_tmpShowConfirmation);
                                final boolean _tmpSubmitted;
                                final int _tmp_6;
                                _tmp_6 = _cursor.getInt(_cursorIndexOfSubmitted);
                                _tmpSubmitted = _tmp_6 != 0;
                                _tmpChat.setSubmitted(_tmpSubmitted);
                                final boolean _tmpShowLoading;
                                final int _tmp_7;
                                _tmp_7 = _cursor.getInt(_cursorIndexOfShowLoading);
                                _tmpShowLoading = _tmp_7 != 0;
                                _tmpChat.setShowLoading(_tmpShowLoading);
                                final String _tmpExternalInfo;
                                if (_cursor.isNull(_cursorIndexOfExternalInfo)) {
                                    _tmpExternalInfo = null;
                                } else {
                                    _tmpExternalInfo = _cursor.getString(_cursorIndexOfExternalInfo);
                                }
                                _tmpChat.setExternalInfo(_tmpExternalInfo);
                                final String _tmpappId;
                                if (_cursor.isNull(_cursorIndexOfappId)) {
                                    _tmpappId = null;
                                } else {
                                    _tmpappId = _cursor.getString(_cursorIndexOfappId);
                                }
                                _tmpChat.setAppId(_tmpappId);
                                _tmpChat.setActorInfo(_tmpActorInfo);
                                _tmpChat.setAttachment(_tmpAttachment);
                            } else {
                                _tmpChat = null;
                            }
                            // The layouts for this row's messageId, shared by every row with the
                            // same id.
                            ArrayList<ZDLayoutDetail> _tmpLayoutsCollection = null;
                            if (!_cursor.isNull(_cursorIndexOfMessageId)) {
                                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMessageId);
                                _tmpLayoutsCollection = _collectionLayout.get(_tmpKey_1);
                            }
                            List<ZDLayoutDetail> _tmpLayouts = _tmpLayoutsCollection;
                            // An empty list stands in when the row has no messageId or no
                            // collected list.
                            if (_tmpLayouts == null) {
                                _tmpLayouts = new ArrayList<ZDLayoutDetail>();
                            }
                            _item = new ZDMessage();
                            _item.setChat(_tmpChat);
                            _item.setLayouts(_tmpLayouts);
                            _result.add(_item);
                        }
                        // Nothing was written, but marking success lets endTransaction finish
                        // normally instead of rolling back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Ends the transaction on every path, including when reading throws.
                    __db.endTransaction();
                }
            }

            // Returns the pooled query once the callable object is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insert(final ZDChat chat) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfZDChat.insert(chat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertChats(final ArrayList<ZDChat> chats) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfZDChat.insert(chats);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertColumn(final List<ZDLayoutDetail> layout) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfZDLayoutDetail.insert(layout);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateChat(final ZDChat chat) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds all 38 parameters from the one chat object and runs the update; the
            // affected-row count is not used.
            __updateAdapterOfZDChat.handle(chat);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateLayoutOnAttachmentDownloaded(final String chatId, final String columnId, final String content) {
        __db.assertNotSuspendingTransaction();
        // Exclusive use of the shared statement starts here and ends with release in the finally
        // block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLayoutValue.acquire();
        int _argIndex = 1;
        // content goes to placeholder 1, the SET value, even though it is the last method
        // parameter.
        if (content == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, content);
        }
        _argIndex = 2;
        // chatId fills placeholder 2, which is compared against the layout row's messageId.
        if (chatId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, chatId);
        }
        _argIndex = 3;
        // columnId fills placeholder 3, the layout row's own id.
        if (columnId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, columnId);
        }
        // The update runs inside a transaction and commits only if executeUpdateDelete returns
        // without throwing.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released on every path so the statement can be acquired again.
            __preparedStmtOfUpdateLayoutValue.release(_stmt);
        }
    }

}
