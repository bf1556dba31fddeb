/*
 * Maps topic records between TopicEntity objects and the DeskCommunityTopic table of a Room
 * database. Writes go through three kinds of helpers created once in the constructor: an insert
 * adapter, an update adapter, and two shared delete statements, all bound to the same 28 columns
 * in the same order. Reads either map every column strictly (the fixed SELECT * queries) or map
 * columns leniently through the private cursor converter (caller-supplied raw queries).
 * Check-and-update and check-and-get methods inherited from ZDPCommunityTopicDAO are wrapped here
 * in a transaction, so the several reads and writes they make commit or roll back together.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_community.entities.TopicEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method here overrides a member of the abstract DAO and runs its work on the single
 * RoomDatabase passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZDPCommunityTopicDAO_Impl extends ZDPCommunityTopicDAO {
  // Shared by every adapter, statement, query and transaction below. Each write method opens and
  // closes its own transaction on it, and each read opens a cursor on it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds one TopicEntity into its 28 placeholders per
  // row. It is used only by insertTopics, which passes it a whole list.
  private final EntityInsertionAdapter<TopicEntity> __insertionAdapterOfTopicEntity;

  // Holds the UPDATE OR REPLACE statement. It locates the target row through the `id` column,
  // which is filled from the entity's row id, not from getId. It is used only by updateTopic.
  private final EntityDeletionOrUpdateAdapter<TopicEntity> __updateAdapterOfTopicEntity;

  // Reusable DELETE by categoryId. deleteTopics acquires it, binds one argument, executes it, and
  // releases it, so the same compiled SQL serves repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTopics;

  // Reusable DELETE by topicId. deleteTopic uses it with the same acquire, bind, execute and
  // release cycle as the category delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTopic;

  // Builds the four write helpers once per DAO instance. At this point they only carry their SQL;
  // Room compiles each statement when it is first acquired on the given database.
  public ZDPCommunityTopicDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTopicEntity = new EntityInsertionAdapter<TopicEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholder order must match the bind method below position by
        // position. nullif(?, 0) sends NULL to `id` when the row id is 0, for example for a
        // freshly built entity whose row id was never set, instead of storing a literal 0. OR
        // REPLACE means a row that collides on a unique key is removed and the new one is written
        // in its place, rather than the insert failing.
        return "INSERT OR REPLACE INTO `DeskCommunityTopic` (`id`,`topicId`,`subject`,`content`,`status`,`createdTime`,`isFollowing`,`followersCount`,`isVoted`,`categoryId`,`commentCount`,`likeCount`,`viewCount`,`type`,`isDraft`,`isLocked`,`webUrl`,`label`,`latestCommentTime`,`lastCommenter`,`bestCommentId`,`tag`,`attachments`,`notifyMe`,`creator`,`isDetailsFetched`,`isSticky`,`ticketMeta`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicEntity value) {
        // Placeholder 1 feeds the `id` column from getRowId, and placeholder 2 feeds `topicId`
        // from getId. This crossed naming holds in every binder and reader in this class, so a
        // change to either side must follow it.
        stmt.bindLong(1, value.getRowId());
        // Nullable string fields are checked first because bindString does not accept null. A
        // missing value is written as SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedTime());
        }
        // Booleans are stored as integers. For example, isFollowing true binds 1 and false binds
        // 0; the readers turn any nonzero value back into true.
        final int _tmp = value.isFollowing() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getFollowersCount() == null) {
          stmt.bindNull(8);
        } else {
          // The counts (followers, comments, likes, views) are strings on the entity, so they are
          // bound as text and come back as strings. No numeric conversion happens here.
          stmt.bindString(8, value.getFollowersCount());
        }
        final int _tmp_1 = value.isVoted() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getCategoryId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryId());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCommentCount());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLikeCount());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getViewCount());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        final int _tmp_2 = value.isDraft() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3 = value.isLocked() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        if (value.getWebUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWebUrl());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLabel());
        }
        if (value.getLatestCommentTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatestCommentTime());
        }
        // The last commenter object is turned into one string by ListTypeConverter before binding.
        // If the converter returns null, the column gets NULL, and the readers pass that NULL back
        // to the matching restore call.
        final String _tmp_4 = ListTypeConverter.saveASAPUser(value.getLastCommenter());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        if (value.getBestCommentId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBestCommentId());
        }
        // The tag collection is collapsed into a single text value by ListTypeConverter. The
        // reading side restores it with restoreTags from the same column.
        final String _tmp_5 = ListTypeConverter.saveTags(value.getTag());
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_5);
        }
        // Attachments are stored the same way, as one converted string in the `attachments`
        // column.
        final String _tmp_6 = ListTypeConverter.saveAttachments(value.getAttachments());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        // The notify flag uses a getter without the is prefix, but it is stored like the other
        // booleans, as 1 or 0.
        final int _tmp_7 = value.getNotifyMe() ? 1 : 0;
        stmt.bindLong(24, _tmp_7);
        // The creator goes through the same user converter as the last commenter, so both columns
        // hold the same text format.
        final String _tmp_8 = ListTypeConverter.saveASAPUser(value.getCreator());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        final int _tmp_9 = value.isDetailsFetched() ? 1 : 0;
        stmt.bindLong(26, _tmp_9);
        final int _tmp_10 = value.isSticky() ? 1 : 0;
        stmt.bindLong(27, _tmp_10);
        // The entity's ticket is stored in the column named ticketMeta. This is the last of the 28
        // values, and it lines up with the final placeholder of the INSERT.
        final String _tmp_11 = ListTypeConverter.saveTicket(value.getTicket());
        if (_tmp_11 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_11);
        }
      }
    };
    this.__updateAdapterOfTopicEntity = new EntityDeletionOrUpdateAdapter<TopicEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the INSERT's 28 columns in the same order, and the WHERE clause
        // adds a 29th placeholder. OR REPLACE lets the update overwrite another row when the new
        // values collide with it on a unique key, instead of aborting.
        return "UPDATE OR REPLACE `DeskCommunityTopic` SET `id` = ?,`topicId` = ?,`subject` = ?,`content` = ?,`status` = ?,`createdTime` = ?,`isFollowing` = ?,`followersCount` = ?,`isVoted` = ?,`categoryId` = ?,`commentCount` = ?,`likeCount` = ?,`viewCount` = ?,`type` = ?,`isDraft` = ?,`isLocked` = ?,`webUrl` = ?,`label` = ?,`latestCommentTime` = ?,`lastCommenter` = ?,`bestCommentId` = ?,`tag` = ?,`attachments` = ?,`notifyMe` = ?,`creator` = ?,`isDetailsFetched` = ?,`isSticky` = ?,`ticketMeta` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopicEntity value) {
        // Placeholders 1 to 28 are bound exactly as in the insert adapter. Any column added,
        // removed or reordered must change both binders, both SQL strings and all three readers
        // together.
        stmt.bindLong(1, value.getRowId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubject());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedTime());
        }
        final int _tmp = value.isFollowing() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getFollowersCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFollowersCount());
        }
        final int _tmp_1 = value.isVoted() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getCategoryId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryId());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCommentCount());
        }
        if (value.getLikeCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLikeCount());
        }
        if (value.getViewCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getViewCount());
        }
        if (value.getType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getType());
        }
        final int _tmp_2 = value.isDraft() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        final int _tmp_3 = value.isLocked() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        if (value.getWebUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWebUrl());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLabel());
        }
        if (value.getLatestCommentTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatestCommentTime());
        }
        final String _tmp_4 = ListTypeConverter.saveASAPUser(value.getLastCommenter());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        if (value.getBestCommentId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBestCommentId());
        }
        final String _tmp_5 = ListTypeConverter.saveTags(value.getTag());
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_5);
        }
        final String _tmp_6 = ListTypeConverter.saveAttachments(value.getAttachments());
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_6);
        }
        final int _tmp_7 = value.getNotifyMe() ? 1 : 0;
        stmt.bindLong(24, _tmp_7);
        final String _tmp_8 = ListTypeConverter.saveASAPUser(value.getCreator());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        final int _tmp_9 = value.isDetailsFetched() ? 1 : 0;
        stmt.bindLong(26, _tmp_9);
        final int _tmp_10 = value.isSticky() ? 1 : 0;
        stmt.bindLong(27, _tmp_10);
        final String _tmp_11 = ListTypeConverter.saveTicket(value.getTicket());
        if (_tmp_11 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_11);
        }
        // Placeholder 29 selects the row to change by its row id. For example, an entity with row
        // id 7 rewrites the row whose `id` is 7, and `id` is also set to 7, so it stays the same.
        // An entity whose row id matches no row changes nothing.
        stmt.bindLong(29, value.getRowId());
      }
    };
    this.__preparedStmtOfDeleteTopics = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every topic whose categoryId equals the bound value, in one statement.
        final String _query = "DELETE FROM DeskCommunityTopic WHERE categoryId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTopic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes topics whose topicId equals the bound value, which is the entity's getId, not
        // its row id.
        final String _query = "DELETE FROM DeskCommunityTopic WHERE topicId=?";
        return _query;
      }
    };
  }

  // Reads only the cursor's current row; the caller moves the cursor. Unlike the fixed queries, it
  // looks columns up with getColumnIndex, which returns -1 for an absent column, and every field
  // is guarded by that check. A raw query selecting only some columns therefore still works, and
  // the missing fields keep whatever TopicEntity's constructor sets.
  private TopicEntity __entityCursorConverter_comZohoDeskAsapAsapCommunityEntitiesTopicEntity(
      final Cursor cursor) {
    final int _cursorIndexOfRowId = cursor.getColumnIndex("id");
    final int _cursorIndexOfId = cursor.getColumnIndex("topicId");
    final int _cursorIndexOfSubject = cursor.getColumnIndex("subject");
    final int _cursorIndexOfContent = cursor.getColumnIndex("content");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfCreatedTime = cursor.getColumnIndex("createdTime");
    final int _cursorIndexOfIsFollowing = cursor.getColumnIndex("isFollowing");
    final int _cursorIndexOfFollowersCount = cursor.getColumnIndex("followersCount");
    final int _cursorIndexOfIsVoted = cursor.getColumnIndex("isVoted");
    final int _cursorIndexOfCategoryId = cursor.getColumnIndex("categoryId");
    final int _cursorIndexOfCommentCount = cursor.getColumnIndex("commentCount");
    final int _cursorIndexOfLikeCount = cursor.getColumnIndex("likeCount");
    final int _cursorIndexOfViewCount = cursor.getColumnIndex("viewCount");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfIsDraft = cursor.getColumnIndex("isDraft");
    final int _cursorIndexOfIsLocked = cursor.getColumnIndex("isLocked");
    final int _cursorIndexOfWebUrl = cursor.getColumnIndex("webUrl");
    final int _cursorIndexOfLabel = cursor.getColumnIndex("label");
    final int _cursorIndexOfLatestCommentTime = cursor.getColumnIndex("latestCommentTime");
    final int _cursorIndexOfLastCommenter = cursor.getColumnIndex("lastCommenter");
    final int _cursorIndexOfBestCommentId = cursor.getColumnIndex("bestCommentId");
    final int _cursorIndexOfTag = cursor.getColumnIndex("tag");
    final int _cursorIndexOfAttachments = cursor.getColumnIndex("attachments");
    final int _cursorIndexOfNotifyMe = cursor.getColumnIndex("notifyMe");
    final int _cursorIndexOfCreator = cursor.getColumnIndex("creator");
    final int _cursorIndexOfDetailsFetched = cursor.getColumnIndex("isDetailsFetched");
    final int _cursorIndexOfSticky = cursor.getColumnIndex("isSticky");
    final int _cursorIndexOfTicket = cursor.getColumnIndex("ticketMeta");

    // A fresh entity is made for each row, so no state carries over from one row to the next.
    final TopicEntity _entity = new TopicEntity();
    // The `id` column feeds the entity's row id, mirroring placeholder 1 of the binders.
    if (_cursorIndexOfRowId != -1) {
      final int _tmpRowId;
      _tmpRowId = cursor.getInt(_cursorIndexOfRowId);
      _entity.setRowId(_tmpRowId);
    }
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      // isNull is checked before getString, so a NULL column becomes a null field and not some
      // substitute value.
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfSubject != -1) {
      final String _tmpSubject;
      if (cursor.isNull(_cursorIndexOfSubject)) {
        _tmpSubject = null;
      } else {
        _tmpSubject = cursor.getString(_cursorIndexOfSubject);
      }
      _entity.setSubject(_tmpSubject);
    }
    if (_cursorIndexOfContent != -1) {
      final String _tmpContent;
      if (cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = cursor.getString(_cursorIndexOfContent);
      }
      _entity.setContent(_tmpContent);
    }
    if (_cursorIndexOfStatus != -1) {
      final String _tmpStatus;
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
      _entity.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfCreatedTime != -1) {
      final String _tmpCreatedTime;
      if (cursor.isNull(_cursorIndexOfCreatedTime)) {
        _tmpCreatedTime = null;
      } else {
        _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
      }
      _entity.setCreatedTime(_tmpCreatedTime);
    }
    if (_cursorIndexOfIsFollowing != -1) {
      final boolean _tmpIsFollowing;
      final int _tmp;
      // The stored integer is turned back into a boolean by comparing it to zero. For example, 1
      // becomes true and 0 becomes false.
      _tmp = cursor.getInt(_cursorIndexOfIsFollowing);
      _tmpIsFollowing = _tmp != 0;
      _entity.setFollowing(_tmpIsFollowing);
    }
    if (_cursorIndexOfFollowersCount != -1) {
      final String _tmpFollowersCount;
      if (cursor.isNull(_cursorIndexOfFollowersCount)) {
        _tmpFollowersCount = null;
      } else {
        _tmpFollowersCount = cursor.getString(_cursorIndexOfFollowersCount);
      }
      _entity.setFollowersCount(_tmpFollowersCount);
    }
    if (_cursorIndexOfIsVoted != -1) {
      final boolean _tmpIsVoted;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsVoted);
      _tmpIsVoted = _tmp_1 != 0;
      _entity.setVoted(_tmpIsVoted);
    }
    if (_cursorIndexOfCategoryId != -1) {
      final String _tmpCategoryId;
      if (cursor.isNull(_cursorIndexOfCategoryId)) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
      }
      _entity.setCategoryId(_tmpCategoryId);
    }
    if (_cursorIndexOfCommentCount != -1) {
      final String _tmpCommentCount;
      if (cursor.isNull(_cursorIndexOfCommentCount)) {
        _tmpCommentCount = null;
      } else {
        _tmpCommentCount = cursor.getString(_cursorIndexOfCommentCount);
      }
      _entity.setCommentCount(_tmpCommentCount);
    }
    if (_cursorIndexOfLikeCount != -1) {
      final String _tmpLikeCount;
      if (cursor.isNull(_cursorIndexOfLikeCount)) {
        _tmpLikeCount = null;
      } else {
        _tmpLikeCount = cursor.getString(_cursorIndexOfLikeCount);
      }
      _entity.setLikeCount(_tmpLikeCount);
    }
    if (_cursorIndexOfViewCount != -1) {
      final String _tmpViewCount;
      if (cursor.isNull(_cursorIndexOfViewCount)) {
        _tmpViewCount = null;
      } else {
        _tmpViewCount = cursor.getString(_cursorIndexOfViewCount);
      }
      _entity.setViewCount(_tmpViewCount);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      _entity.setType(_tmpType);
    }
    if (_cursorIndexOfIsDraft != -1) {
      final boolean _tmpIsDraft;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfIsDraft);
      _tmpIsDraft = _tmp_2 != 0;
      _entity.setDraft(_tmpIsDraft);
    }
    if (_cursorIndexOfIsLocked != -1) {
      final boolean _tmpIsLocked;
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfIsLocked);
      _tmpIsLocked = _tmp_3 != 0;
      _entity.setLocked(_tmpIsLocked);
    }
    if (_cursorIndexOfWebUrl != -1) {
      final String _tmpWebUrl;
      if (cursor.isNull(_cursorIndexOfWebUrl)) {
        _tmpWebUrl = null;
      } else {
        _tmpWebUrl = cursor.getString(_cursorIndexOfWebUrl);
      }
      _entity.setWebUrl(_tmpWebUrl);
    }
    if (_cursorIndexOfLabel != -1) {
      final String _tmpLabel;
      if (cursor.isNull(_cursorIndexOfLabel)) {
        _tmpLabel = null;
      } else {
        _tmpLabel = cursor.getString(_cursorIndexOfLabel);
      }
      _entity.setLabel(_tmpLabel);
    }
    if (_cursorIndexOfLatestCommentTime != -1) {
      final String _tmpLatestCommentTime;
      if (cursor.isNull(_cursorIndexOfLatestCommentTime)) {
        _tmpLatestCommentTime = null;
      } else {
        _tmpLatestCommentTime = cursor.getString(_cursorIndexOfLatestCommentTime);
      }
      _entity.setLatestCommentTime(_tmpLatestCommentTime);
    }
    if (_cursorIndexOfLastCommenter != -1) {
      final String _tmp_4;
      if (cursor.isNull(_cursorIndexOfLastCommenter)) {
        _tmp_4 = null;
      } else {
        _tmp_4 = cursor.getString(_cursorIndexOfLastCommenter);
      }
      // The stored text is handed back to ListTypeConverter, reversing the conversion made when
      // the row was written. A NULL column is passed on as null.
      _entity.setLastCommenter(ListTypeConverter.restoreASAPUser(_tmp_4));
    }
    if (_cursorIndexOfBestCommentId != -1) {
      final String _tmpBestCommentId;
      if (cursor.isNull(_cursorIndexOfBestCommentId)) {
        _tmpBestCommentId = null;
      } else {
        _tmpBestCommentId = cursor.getString(_cursorIndexOfBestCommentId);
      }
      _entity.setBestCommentId(_tmpBestCommentId);
    }
    if (_cursorIndexOfTag != -1) {
      final String _tmp_5;
      if (cursor.isNull(_cursorIndexOfTag)) {
        _tmp_5 = null;
      } else {
        _tmp_5 = cursor.getString(_cursorIndexOfTag);
      }
      // Tags are rebuilt from the single text value written by saveTags.
      _entity.setTag(ListTypeConverter.restoreTags(_tmp_5));
    }
    if (_cursorIndexOfAttachments != -1) {
      final String _tmp_6;
      if (cursor.isNull(_cursorIndexOfAttachments)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = cursor.getString(_cursorIndexOfAttachments);
      }
      _entity.setAttachments(ListTypeConverter.restoreAttachments(_tmp_6));
    }
    if (_cursorIndexOfNotifyMe != -1) {
      final boolean _tmpNotifyMe;
      final int _tmp_7;
      _tmp_7 = cursor.getInt(_cursorIndexOfNotifyMe);
      _tmpNotifyMe = _tmp_7 != 0;
      _entity.setNotifyMe(_tmpNotifyMe);
    }
    if (_cursorIndexOfCreator != -1) {
      final String _tmp_8;
      if (cursor.isNull(_cursorIndexOfCreator)) {
        _tmp_8 = null;
      } else {
        _tmp_8 = cursor.getString(_cursorIndexOfCreator);
      }
      _entity.setCreator(ListTypeConverter.restoreASAPUser(_tmp_8));
    }
    if (_cursorIndexOfDetailsFetched != -1) {
      final boolean _tmpDetailsFetched;
      final int _tmp_9;
      _tmp_9 = cursor.getInt(_cursorIndexOfDetailsFetched);
      _tmpDetailsFetched = _tmp_9 != 0;
      _entity.setDetailsFetched(_tmpDetailsFetched);
    }
    if (_cursorIndexOfSticky != -1) {
      final boolean _tmpSticky;
      final int _tmp_10;
      _tmp_10 = cursor.getInt(_cursorIndexOfSticky);
      _tmpSticky = _tmp_10 != 0;
      _entity.setSticky(_tmpSticky);
    }
    if (_cursorIndexOfTicket != -1) {
      final String _tmp_11;
      if (cursor.isNull(_cursorIndexOfTicket)) {
        _tmp_11 = null;
      } else {
        _tmp_11 = cursor.getString(_cursorIndexOfTicket);
      }
      // The ticket is rebuilt from the ticketMeta column. This is the last of the 28 fields.
      _entity.setTicket(ListTypeConverter.restoreTicket(_tmp_11));
    }
    return _entity;
  }

  // The list of converter instances this DAO needs supplied from outside. It is empty because
  // ListTypeConverter is used only through static calls.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void checkAndUpdateTopicCommentCount(final String topic_id, final String count,
      final String oldLatestCommentTime) {
    // Transaction pattern used by every wrapper below. Begin, run the superclass logic, mark
    // success, and always end. If the superclass code throws, success is never marked, so
    // endTransaction rolls back everything done inside it.
    __db.beginTransaction();
    try {
      // The superclass body may call other methods of this DAO. Their own begin and end calls then
      // nest inside this transaction, and nothing is committed until this outer one ends
      // successfully.
      super.checkAndUpdateTopicCommentCount(topic_id, count, oldLatestCommentTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkAndUpdateTopicContent(final String topic_id,
      final TopicEntity checkAndUpdateTopic) {
    // Same wrapping as above: the superclass check and content update run as one unit.
    __db.beginTransaction();
    try {
      // On an exception the call propagates after endTransaction, and any changes made so far are
      // discarded.
      super.checkAndUpdateTopicContent(topic_id, checkAndUpdateTopic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkAndUpdateTopicFollow(final String topic_id) {
    // The superclass follow-state logic runs inside one transaction, so a read followed by a write
    // in it cannot be split by a commit.
    __db.beginTransaction();
    try {
      super.checkAndUpdateTopicFollow(topic_id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkAndUpdateTopicLikeCount(final String topic_id) {
    // Same all-or-nothing wrapping, here for the like-count logic.
    __db.beginTransaction();
    try {
      super.checkAndUpdateTopicLikeCount(topic_id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkAndUpdateTopicViewCount(final String topic_id,
      final TopicEntity checkAndUpdateTopic) {
    // Wraps the superclass view-count logic, which receives the topic id and an entity, in one
    // transaction.
    __db.beginTransaction();
    try {
      super.checkAndUpdateTopicViewCount(topic_id, checkAndUpdateTopic);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkConditionAndDeleteTopics(final String categId, final String query,
      final String input) {
    // The superclass decides which topics to delete from the category id, query and input. Every
    // delete it issues commits together or not at all.
    __db.beginTransaction();
    try {
      super.checkConditionAndDeleteTopics(categId, query, input);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TopicEntity> checkConditionAndGetTopics(final String categId, final String query,
      final String input) {
    // Wraps the superclass lookup in a transaction, so the reads it makes see one consistent state
    // of the table.
    __db.beginTransaction();
    try {
      // The result is kept before success is marked. The return then happens only after the
      // finally block has ended the transaction.
      List<TopicEntity> _result = super.checkConditionAndGetTopics(categId, query, input);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTopic(final String topicId) {
    // Room's guard against making this blocking call inside a suspending transaction. It is
    // checked before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled DELETE. It must be handed back with release, which the finally
    // block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTopic.acquire();
    int _argIndex = 1;
    // A null topic id binds NULL. In SQL, `topicId=NULL` is never true, so the statement deletes
    // no rows rather than failing.
    if (topicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicId);
    }
    // The single DELETE runs in its own transaction. If this call happens inside an outer
    // transaction, it simply nests in it.
    __db.beginTransaction();
    try {
      // The number of deleted rows returned by executeUpdateDelete is not used. Deleting an id
      // that does not exist is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in the finally block, so the statement is
      // returned even when the delete throws.
      __preparedStmtOfDeleteTopic.release(_stmt);
    }
  }

  @Override
  public void deleteTopics(final String categoryId) {
    __db.assertNotSuspendingTransaction();
    // Same cycle as deleteTopic, but on the category statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTopics.acquire();
    int _argIndex = 1;
    // A null category id binds NULL. `categoryId=NULL` matches nothing, so no topics are removed.
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    __db.beginTransaction();
    try {
      // Every topic in the category is removed in one statement. For example, a category holding
      // 12 topics loses all 12 at once.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released in the finally block even when execution fails.
      __preparedStmtOfDeleteTopics.release(_stmt);
    }
  }

  @Override
  public List<TopicEntity> deleteTopicsWithRawQuery(final SimpleSQLiteQuery query) {
    // Runs the caller's query as given and turns each row it returns into a TopicEntity. This
    // method itself issues no DELETE and opens no transaction.
    __db.assertNotSuspendingTransaction();
    // The false argument returns the database cursor as is instead of a copied one, and the null
    // argument means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is pre-sized from the cursor's row count. A query that returns nothing yields an
      // empty list, never null.
      final List<TopicEntity> _result = new ArrayList<TopicEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TopicEntity _item;
        // Uses the lenient converter, so the query may select any subset of the table's columns.
        _item = __entityCursorConverter_comZohoDeskAsapAsapCommunityEntitiesTopicEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed. The SimpleSQLiteQuery belongs to the caller and is not pooled,
      // so there is nothing to release.
      _cursor.close();
    }
  }

  @Override
  public TopicEntity getTopicByTopicId(final String topic_id) {
    // Selects every column of rows whose topicId equals the argument, which is the entity's getId
    // value, not the row id.
    final String _sql = "SELECT * from DeskCommunityTopic WHERE topicId =?";
    // Takes a pooled query object with room for one argument. It is returned to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. `topicId =NULL` matches no row, so the method returns null.
    if (topic_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topic_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Strict lookups: because the query is SELECT *, all 28 columns must be present. A missing
      // column throws an exception here, before any row is read.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
      final int _cursorIndexOfIsVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoted");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "isDraft");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfLatestCommentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestCommentTime");
      final int _cursorIndexOfLastCommenter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommenter");
      final int _cursorIndexOfBestCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "bestCommentId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfNotifyMe = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyMe");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfDetailsFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetailsFetched");
      final int _cursorIndexOfSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "isSticky");
      final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketMeta");
      final TopicEntity _result;
      // Only the first row is mapped. If several rows share a topicId, the rest are ignored; if
      // there are none, the result is null.
      if (_cursor.moveToFirst()) {
        _result = new TopicEntity();
        final int _tmpRowId;
        // Mapping is the same as in the lenient converter, except that no column-presence checks
        // are needed, since every index was checked above.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _result.setSubject(_tmpSubject);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        final boolean _tmpIsFollowing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
        _tmpIsFollowing = _tmp != 0;
        _result.setFollowing(_tmpIsFollowing);
        final String _tmpFollowersCount;
        if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
          _tmpFollowersCount = null;
        } else {
          _tmpFollowersCount = _cursor.getString(_cursorIndexOfFollowersCount);
        }
        _result.setFollowersCount(_tmpFollowersCount);
        final boolean _tmpIsVoted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoted);
        _tmpIsVoted = _tmp_1 != 0;
        _result.setVoted(_tmpIsVoted);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        }
        _result.setCommentCount(_tmpCommentCount);
        final String _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        }
        _result.setLikeCount(_tmpLikeCount);
        final String _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getString(_cursorIndexOfViewCount);
        }
        _result.setViewCount(_tmpViewCount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final boolean _tmpIsDraft;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDraft);
        _tmpIsDraft = _tmp_2 != 0;
        _result.setDraft(_tmpIsDraft);
        final boolean _tmpIsLocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp_3 != 0;
        _result.setLocked(_tmpIsLocked);
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _result.setWebUrl(_tmpWebUrl);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmpLabel);
        final String _tmpLatestCommentTime;
        if (_cursor.isNull(_cursorIndexOfLatestCommentTime)) {
          _tmpLatestCommentTime = null;
        } else {
          _tmpLatestCommentTime = _cursor.getString(_cursorIndexOfLatestCommentTime);
        }
        _result.setLatestCommentTime(_tmpLatestCommentTime);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastCommenter)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLastCommenter);
        }
        _result.setLastCommenter(ListTypeConverter.restoreASAPUser(_tmp_4));
        final String _tmpBestCommentId;
        if (_cursor.isNull(_cursorIndexOfBestCommentId)) {
          _tmpBestCommentId = null;
        } else {
          _tmpBestCommentId = _cursor.getString(_cursorIndexOfBestCommentId);
        }
        _result.setBestCommentId(_tmpBestCommentId);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTag);
        }
        _result.setTag(ListTypeConverter.restoreTags(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAttachments)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAttachments);
        }
        _result.setAttachments(ListTypeConverter.restoreAttachments(_tmp_6));
        final boolean _tmpNotifyMe;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNotifyMe);
        _tmpNotifyMe = _tmp_7 != 0;
        _result.setNotifyMe(_tmpNotifyMe);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCreator);
        }
        _result.setCreator(ListTypeConverter.restoreASAPUser(_tmp_8));
        final boolean _tmpDetailsFetched;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDetailsFetched);
        _tmpDetailsFetched = _tmp_9 != 0;
        _result.setDetailsFetched(_tmpDetailsFetched);
        final boolean _tmpSticky;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSticky);
        _tmpSticky = _tmp_10 != 0;
        _result.setSticky(_tmpSticky);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTicket)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTicket);
        }
        _result.setTicket(ListTypeConverter.restoreTicket(_tmp_11));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and then the pooled query is released. Both happen even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TopicEntity> getTopicsByCategId(final String categId) {
    // Newest-first by latestCommentTime. In SQLite, NULL sorts below every value, so with DESC
    // topics that have no latest comment time come last.
    final String _sql = "SELECT * from DeskCommunityTopic WHERE categoryId =?  ORDER BY latestCommentTime DESC";
    // Pooled query with one argument. As in the single-topic lookup, it is released after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category id binds NULL, which matches no row, so the method returns an empty list.
    if (categId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same strict column lookup as getTopicByTopicId. A missing column throws before any row
      // is read.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
      final int _cursorIndexOfIsVoted = CursorUtil.getColumnIndexOrThrow(_cursor, "isVoted");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfViewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "isDraft");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfLatestCommentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latestCommentTime");
      final int _cursorIndexOfLastCommenter = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCommenter");
      final int _cursorIndexOfBestCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "bestCommentId");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfNotifyMe = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyMe");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfDetailsFetched = CursorUtil.getColumnIndexOrThrow(_cursor, "isDetailsFetched");
      final int _cursorIndexOfSticky = CursorUtil.getColumnIndexOrThrow(_cursor, "isSticky");
      final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketMeta");
      // Pre-sized from the cursor count. Each loop pass adds exactly one entity, so the list
      // length equals the number of matching rows.
      final List<TopicEntity> _result = new ArrayList<TopicEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TopicEntity _item;
        // Every row gets its own new entity, filled with the same field-by-field mapping used for
        // a single topic.
        _item = new TopicEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _item.setSubject(_tmpSubject);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final boolean _tmpIsFollowing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFollowing);
        _tmpIsFollowing = _tmp != 0;
        _item.setFollowing(_tmpIsFollowing);
        final String _tmpFollowersCount;
        if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
          _tmpFollowersCount = null;
        } else {
          _tmpFollowersCount = _cursor.getString(_cursorIndexOfFollowersCount);
        }
        _item.setFollowersCount(_tmpFollowersCount);
        final boolean _tmpIsVoted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVoted);
        _tmpIsVoted = _tmp_1 != 0;
        _item.setVoted(_tmpIsVoted);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final String _tmpLikeCount;
        if (_cursor.isNull(_cursorIndexOfLikeCount)) {
          _tmpLikeCount = null;
        } else {
          _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        }
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpViewCount;
        if (_cursor.isNull(_cursorIndexOfViewCount)) {
          _tmpViewCount = null;
        } else {
          _tmpViewCount = _cursor.getString(_cursorIndexOfViewCount);
        }
        _item.setViewCount(_tmpViewCount);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final boolean _tmpIsDraft;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDraft);
        _tmpIsDraft = _tmp_2 != 0;
        _item.setDraft(_tmpIsDraft);
        final boolean _tmpIsLocked;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp_3 != 0;
        _item.setLocked(_tmpIsLocked);
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpLabel;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmpLabel = null;
        } else {
          _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmpLabel);
        final String _tmpLatestCommentTime;
        if (_cursor.isNull(_cursorIndexOfLatestCommentTime)) {
          _tmpLatestCommentTime = null;
        } else {
          _tmpLatestCommentTime = _cursor.getString(_cursorIndexOfLatestCommentTime);
        }
        _item.setLatestCommentTime(_tmpLatestCommentTime);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfLastCommenter)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfLastCommenter);
        }
        _item.setLastCommenter(ListTypeConverter.restoreASAPUser(_tmp_4));
        final String _tmpBestCommentId;
        if (_cursor.isNull(_cursorIndexOfBestCommentId)) {
          _tmpBestCommentId = null;
        } else {
          _tmpBestCommentId = _cursor.getString(_cursorIndexOfBestCommentId);
        }
        _item.setBestCommentId(_tmpBestCommentId);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTag);
        }
        _item.setTag(ListTypeConverter.restoreTags(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfAttachments)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfAttachments);
        }
        _item.setAttachments(ListTypeConverter.restoreAttachments(_tmp_6));
        final boolean _tmpNotifyMe;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfNotifyMe);
        _tmpNotifyMe = _tmp_7 != 0;
        _item.setNotifyMe(_tmpNotifyMe);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCreator);
        }
        _item.setCreator(ListTypeConverter.restoreASAPUser(_tmp_8));
        final boolean _tmpDetailsFetched;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfDetailsFetched);
        _tmpDetailsFetched = _tmp_9 != 0;
        _item.setDetailsFetched(_tmpDetailsFetched);
        final boolean _tmpSticky;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfSticky);
        _tmpSticky = _tmp_10 != 0;
        _item.setSticky(_tmpSticky);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTicket)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTicket);
        }
        _item.setTicket(ListTypeConverter.restoreTicket(_tmp_11));
        // Rows are appended in cursor order, so the list keeps the ORDER BY of the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement goes back to the pool only after the cursor that used it is closed.
      _statement.release();
    }
  }

  @Override
  public List<TopicEntity> getTopicsWithRawQuery(final SimpleSQLiteQuery query) {
    // Same body as deleteTopicsWithRawQuery: it runs the caller's query, maps the rows leniently,
    // and opens no transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<TopicEntity> _result = new ArrayList<TopicEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TopicEntity _item;
        // The lenient converter lets callers select only some columns. Fields for columns the
        // query leaves out keep TopicEntity's default values.
        _item = __entityCursorConverter_comZohoDeskAsapAsapCommunityEntitiesTopicEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed; the caller keeps ownership of the query object.
      _cursor.close();
    }
  }

  @Override
  public void insertTopics(final ArrayList<TopicEntity> solutionList) {
    // Guards against calling this blocking write inside a suspending transaction, before the write
    // transaction begins.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so either every entity is stored or, if any
    // insert throws, none are.
    __db.beginTransaction();
    try {
      // Binds and executes the INSERT OR REPLACE once per element, in list order. Two entries that
      // collide on a unique key leave the later one stored. An empty list writes nothing and still
      // commits.
      __insertionAdapterOfTopicEntity.insert(solutionList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTopic(final TopicEntity topicEntity) {
    // The same guard as in the other blocking write methods.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity into the UPDATE and runs it. The count of changed rows that handle
      // returns is ignored, so an entity whose row id matches no row changes nothing and raises no
      // error.
      __updateAdapterOfTopicEntity.handle(topicEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction. It commits only if success was marked, so a failed update leaves the
      // table unchanged.
      __db.endTransaction();
    }
  }
}
