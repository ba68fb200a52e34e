/*
 * Runs the SQL behind ChannelDao against a Room database. Writes fall into three kinds: entity
 * adapters for INSERT OR REPLACE and delete-by-cid, SharedSQLiteStatement fields holding fixed
 * UPDATE and DELETE statements that are acquired, bound, run and released per call, and statements
 * built per call when an IN list has a variable length. Every write runs between beginTransaction
 * and endTransaction. Reads either run at once and close their cursor and query object before
 * returning, or return a Single or Maybe whose Callable opens a fresh cursor on each run and
 * rebuilds each ChannelModel from column indexes looked up by name.
 */
package app.dao;

import android.database.Cursor;

import com.lansatec.app.model.entity.ChannelModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import io.reactivex.Single;

/**
 * Data access for the channel table. Some queries join channel_type through channel.itemId =
 * channel_type.id. Every write in this class stores booleans as 0 or 1, which keeps two readings
 * in agreement: the SQL filters compare against 1, and the Java reads treat any non-zero value as
 * true.
 */
public final class ChannelDao_Impl implements ChannelDao {
    /**
     * The synchronous methods call database.assertNotSuspendingTransaction() before they compile
     * or run anything. The methods that return a Callable wrapper do not.
     */
    public final RoomDatabase database;

    /**
     * Writes whole ChannelModel rows through INSERT OR REPLACE. A conflicting row is replaced by
     * the new one, never merged with it.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Binds only cid, so the other fields of a model passed in play no part in which row is
     * deleted.
     */
    public final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Sets hidden for every row of one itemId.
     */
    public final SharedSQLiteStatement updateHiddenByItemIdAdapter;

    /**
     * Built in the constructor like the other SharedSQLiteStatement fields. Its SQL has no
     * placeholders, so a statement acquired from it can run with nothing bound.
     */
    public final SharedSQLiteStatement deleteAllAdapter;

    /**
     * Sets hidden across an inclusive range of ids.
     */
    public final SharedSQLiteStatement updateHiddenByIdRangeAdapter;

    /**
     * Clears collect on every collected row.
     */
    public final SharedSQLiteStatement resetCollectAdapter;

    /**
     * Clears manualHide on every row that has it set.
     */
    public final SharedSQLiteStatement resetManualHideAdapter;

    /**
     * Copies hidden = 1 into manualHide.
     */
    public final SharedSQLiteStatement setManualHideForHiddenAdapter;

    /**
     * Sets hidden on rows of one num and itemId, but only while the matching channel_type row is
     * visible.
     */
    public final SharedSQLiteStatement updateHiddenByNumAndItemIdAdapter;

    /**
     * Creates every adapter and shared statement holder up front, each tied to db; no SQL runs
     * here. A SharedSQLiteStatement hands out its statement through acquire and takes it back
     * through release, which is why every write method below releases in finally. The entity
     * adapters acquire and release their own statements inside insert and handleMultiple, so
     * saveChannels and deleteChannels never touch a statement directly.
     */
    public ChannelDao_Impl(final RoomDatabase db) {
        database = db;
        // insert on an array acquires one statement, then for each entity in array order calls
        // bind and runs the INSERT, then releases the statement. Two models in one call that
        // conflict on the same row leave the later one stored, because each replaces what came
        // before.
        insertionAdapter = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                // The 20 column names and the 20 placeholders must stay in the same order as the
                // positions used in bind(). nullif(?, 0) turns a cid of 0 into NULL, so a model
                // whose cid is still 0 is inserted without a cid value of its own. Any other cid
                // is written as given. For example, cid 0 is stored as NULL, while cid 42 is
                // stored as 42.
                return "INSERT OR REPLACE INTO `channel` (`cid`,`id`,`tmpUrls`,`tmpNewUserUrls`,`num`,`name`,`area`,`itemId`,`pinyin`,`quality`,`epgId`,`weigh`,`company`,`main`,`collect`,`collectTime`,`hidden`,`manualHide`,`playback`,`specifyAspectRatio`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Untyped entry point; casts and delegates to the typed binder.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object entity) {
                // An entity that is not a ChannelModel fails here with ClassCastException.
                bind(stmt, (ChannelModel) entity);
            }

            // Positions follow the column list in the INSERT: 1 cid, 2 id, 3 tmpUrls, 4
            // tmpNewUserUrls, 5 num, 8 itemId, 12 weigh, 15 collect, 17 hidden, 18 manualHide, 20
            // specifyAspectRatio. Moving a column in the SQL means renumbering here.
            public void bind(final SupportSQLiteStatement stmt, final ChannelModel entity) {
                // cid goes in unchanged from the model; any conversion happens in the SQL text. A
                // model read back by a query below and saved again therefore carries the cid it
                // was read with.
                stmt.bindLong(1, entity.getCid());
                // id is a separate column from cid. updateHiddenByIds, unhideChannelsByIds,
                // countHiddenChannel and getFirstChannel select rows by this column, while
                // deletion and the INSERT conflict work through the column list above.
                stmt.bindLong(2, entity.getId());
                // Each nullable text field is tested for null first, so only non-null strings are
                // passed to bindString and a null takes the bindNull path at the same position.
                if (entity.getTmpUrls() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getTmpUrls());
                }
                if (entity.getTmpNewUserUrls() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getTmpNewUserUrls());
                }
                // An int has no null path, so num always binds a value. getChannelByNum and the
                // count methods later compare this column as a number, while searchChannelsByNum
                // matches its text form with LIKE.
                stmt.bindLong(5, entity.getNum());
                if (entity.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getName());
                }
                if (entity.getArea() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getArea());
                }
                // itemId is what every joined query below matches against channel_type.id. It is
                // written as given; this binder does not look for a matching channel_type row, and
                // a row whose type row is missing drops out of every joined read.
                stmt.bindLong(8, entity.getItemId());
                if (entity.getPinyin() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getPinyin());
                }
                if (entity.getQuality() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getQuality());
                }
                if (entity.getEpgId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, entity.getEpgId());
                }
                // weigh sets the order in getFirstChannelOfType, getVisibleChannelsOfType,
                // getChannelsOfType and getFirstChannel, with the lowest value first.
                stmt.bindLong(12, entity.getWeigh());
                if (entity.getCompany() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getCompany());
                }
                // main is written and read back as a plain int; no query in this class filters or
                // sorts on it.
                stmt.bindLong(14, entity.getMain());
                // Booleans go in as integers: true is 1 and false is 0. The queries below rely on
                // exactly these two values.
                final int _tmp;
                _tmp = entity.isCollect() ? 1 : 0;
                stmt.bindLong(15, _tmp);
                // collectTime is a long and orders both collected-row queries, lowest value first.
                // It is written as given even when collect is false.
                stmt.bindLong(16, entity.getCollectTime());
                final int _tmp_1;
                _tmp_1 = entity.isHidden() ? 1 : 0;
                stmt.bindLong(17, _tmp_1);
                final int _tmp_2;
                // manualHide goes in as given. In SQL, only unhideChannelsByIds reads it, and
                // setManualHideForHidden and resetManualHide change it across all rows.
                _tmp_2 = entity.isManualHide() ? 1 : 0;
                stmt.bindLong(18, _tmp_2);
                if (entity.getPlayback() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, entity.getPlayback());
                }
                stmt.bindLong(20, entity.getSpecifyAspectRatio());
            }
        };
        // handleMultiple binds and runs this DELETE once per model and adds up the affected row
        // counts; deleteChannels does not use the total.
        deletionAdapter = new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `channel` WHERE `cid` = ?";
            }

            // Untyped entry point; casts and delegates to the typed binder.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object entity) {
                bind(stmt, (ChannelModel) entity);
            }

            public void bind(final SupportSQLiteStatement stmt, final ChannelModel entity) {
                // Only cid is matched. Two models with the same cid delete the same row.
                stmt.bindLong(1, entity.getCid());
            }
        };
        // updateHiddenByType is the only method in this class that acquires this statement; it
        // binds the flag and the type id and releases the statement afterwards.
        updateHiddenByItemIdAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Argument 1 is the flag (1 or 0) and argument 2 the itemId. Every row of that
                // itemId changes, whatever its manualHide.
                final String _query = "UPDATE channel SET hidden = ? WHERE itemId = ?";
                return _query;
            }
        };
        deleteAllAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every row of channel in one statement, with no filter.
                final String _query = "DELETE FROM channel";
                return _query;
            }
        };
        // Three arguments in order: the flag, the lower id and the upper id. Rows are matched on
        // id, not cid, so several rows sharing one id inside the range all change.
        updateHiddenByIdRangeAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Both bounds are inclusive. Bounds 10 and 20 cover ids 10 through 20, which is
                // eleven values. A lower bound above the upper bound matches nothing.
                final String _query = "UPDATE channel SET hidden = ? WHERE id >=? and id <=?";
                return _query;
            }
        };
        // Only collect changes; collectTime keeps its old value.
        resetCollectAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Only rows that are currently collected are touched. The number of changed rows
                // equals the number that were collected.
                final String _query = "UPDATE channel SET collect = 0 WHERE collect = 1";
                return _query;
            }
        };
        // Once this has run, unhideChannelsByIds can show every id it is given, because no row
        // keeps manualHide = 1.
        resetManualHideAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Only rows with manualHide = 1 change, and hidden is left alone.
                final String _query = "UPDATE channel SET manualHide = 0 WHERE manualHide = 1";
                return _query;
            }
        };
        // Example: rows holding (hidden 1, manualHide 0) and (hidden 0, manualHide 1) become (1,
        // 1) and (0, 1).
        setManualHideForHiddenAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Every row with hidden = 1 gets manualHide = 1. Rows with hidden 0 keep whatever
                // manualHide they had.
                final String _query = "UPDATE channel SET manualHide = 1 WHERE hidden = 1";
                return _query;
            }
        };
        // Example: arguments (1, 5, 3, 3) set hidden = 1 on rows with num 5 and itemId 3 when
        // channel_type row 3 has hidden 0. If that type row has hidden 1 or does not exist, the
        // subquery counts 0 and no row changes.
        updateHiddenByNumAndItemIdAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // There are four arguments, in this order: hidden flag, num, itemId, channel_type
                // id. The subquery makes the update conditional. If no channel_type row with that
                // id has hidden = 0, no channel row changes.
                final String _query = "UPDATE channel set hidden = ?  WHERE num =? and itemId=? and (select count(*) from channel_type where channel_type.hidden = 0 and channel_type.id=? ) > 0";
                return _query;
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections. Adding to it throws
     * UnsupportedOperationException.
     */
    public static List getRequiredConverters() {
        // No column in this class goes through a type converter. Booleans become 0 or 1, and every
        // other field is bound or read as a long, int or String.
        return Collections.emptyList();
    }

    /**
     * Writes every given model through the INSERT OR REPLACE adapter. The call after the insert
     * sits inside try, so it is reached only when no write threw. The finally call runs either
     * way.
     */
    @Override
    public void saveChannels(final ChannelModel... model) {
        // The check comes before any transaction opens, so a failing check leaves no transaction
        // behind.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All models are written in one transaction. If the third of five throws,
            // setTransactionSuccessful is skipped and endTransaction discards the first two as
            // well, so none of the five are kept. An empty array writes nothing and commits an
            // empty transaction.
            insertionAdapter.insert(model);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful has run; otherwise
            // everything since beginTransaction is rolled back.
            database.endTransaction();
        }
    }

    /**
     * Deletes every row whose itemId is in the given array, as one statement. A null element binds
     * NULL, and itemId IN (NULL) matches no row, so nulls remove nothing.
     */
    @Override
    public void deleteChannelsOfTypes(final Integer... itemId) {
        // The SQL is built per call here, not held in a shared statement, because the number of
        // placeholders depends on the array length.
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM channel WHERE itemId in (");
        // Arguments 1 to n are bound below, one per element in array order. The clause built here
        // must therefore hold exactly n placeholders. For example, {3, 7} binds 3 at 1 and 7 at 2.
        final int _inputSize = itemId.length;
        // appendPlaceholders writes n question marks separated by commas. Example: three type ids
        // give IN (?,?,?). An empty array gives IN (), which SQLite accepts and which matches no
        // row, so nothing is deleted.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before database.beginTransaction(). Only the execution and the call
        // after it sit inside try.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : itemId) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            // The index moves on for a null element too, so later values keep their positions.
            // Example: {3, null, 7} binds 3 at 1, NULL at 2 and 7 at 3.
            _argIndex ++;
        }
        database.beginTransaction();
        try {
            // executeUpdateDelete reports how many rows were deleted, but the count is dropped, so
            // a caller cannot tell whether any row matched.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes each given model by its cid through the deletion adapter, in one try block. The call
     * after the deletes is reached only if none of them threw.
     */
    @Override
    public void deleteChannels(final ChannelModel... model) {
        // Same transaction pattern as saveChannels: either all of the deletes are committed or
        // none are.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each model costs one DELETE by cid. A cid that matches no row changes nothing and
            // raises no error, and two models with the same cid remove that row once, the second
            // DELETE finding nothing. An empty array runs no statement.
            deletionAdapter.handleMultiple(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets hidden to 0 for the listed ids, but only on rows whose manualHide is 0. A row with
     * manualHide = 1 keeps its hidden value. Null ids match no row.
     */
    @Override
    public void unhideChannelsByIds(final Integer... ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Example: ids {4, 8} build UPDATE channel SET hidden = 0 WHERE id in (?,?) and manualHide
        // = 0, and the loop below binds 4 at 1 and 8 at 2.
        _stringBuilder.append("UPDATE channel SET hidden = 0 WHERE id in (");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The manualHide condition follows the IN list. It adds no placeholder, so binding stops
        // at n.
        _stringBuilder.append(") and manualHide = 0");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Nulls are handled as in deleteChannelsOfTypes: each one binds NULL, matches nothing, and
        // still takes its position.
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        database.beginTransaction();
        try {
            // A listed row that is already visible is matched and rewritten with 0, which changes
            // nothing. A listed id with manualHide = 1 stays hidden; calling resetManualHide first
            // would let this method show it.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets hidden to the given flag for every listed id, regardless of manualHide.
     */
    @Override
    public void updateHiddenByIds(final boolean hidden, final Integer... ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The statement reads UPDATE channel SET hidden = ? WHERE id in (...). The flag goes
        // through a placeholder like the ids, not as text put into the SQL.
        _stringBuilder.append("UPDATE channel SET hidden = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id in (");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp;
        // Same encoding as the insert binder: true becomes 1 and false becomes 0, so the != 1
        // filters in the reads see exactly these two values.
        _tmp = hidden ? 1 : 0;
        // The flag takes argument 1 because its placeholder comes before the IN list, so the ids
        // start at 2. For example, ids {5, 9} bind as 1 = flag, 2 = 5, 3 = 9.
        _stmt.bindLong(_argIndex, _tmp);
        // The id loop starts at the position right after the flag.
        _argIndex = 2;
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        database.beginTransaction();
        try {
            // manualHide is neither read nor changed, so ids that setManualHideForHidden marked
            // can be shown here, which unhideChannelsByIds would refuse.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets hidden for every row whose itemId equals typeId.
     */
    @Override
    public void updateHiddenByType(final int typeId, final boolean hidden) {
        database.assertNotSuspendingTransaction();
        // acquire returns the shared statement of updateHiddenByItemIdAdapter with its SQL already
        // set. Both positions are bound on every call, so nothing left bound by an earlier call
        // carries over.
        final SupportSQLiteStatement _stmt = updateHiddenByItemIdAdapter.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = hidden ? 1 : 0;
        // The flag goes first and typeId second, matching the order of the placeholders in the
        // adapter SQL.
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // typeId is an int widened to long. Example: typeId 3 with hidden true binds 1 at position
        // 1 and 3 at position 2, and every row with itemId 3 changes.
        _stmt.bindLong(_argIndex, typeId);
        database.beginTransaction();
        try {
            // Only channel rows change; the channel_type row keeps its own hidden flag, which the
            // joined reads check separately.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The adapter statement is handed back in finally, after the other finally call, so it
            // goes back even when execution throws.
            updateHiddenByItemIdAdapter.release(_stmt);
        }
    }

    /**
     * Runs the manualHide copy: rows with hidden = 1 get manualHide = 1. No row is removed, and no
     * hidden value changes.
     */
    @Override
    public void setManualHideForHidden() {
        database.assertNotSuspendingTransaction();
        // No arguments are bound because the SQL is fixed. The statement still goes through
        // acquire and release so later calls can reuse it.
        final SupportSQLiteStatement _stmt = setManualHideForHiddenAdapter.acquire();
        database.beginTransaction();
        try {
            // Example: three rows with hidden 1 get manualHide 1, and a fourth with hidden 0 keeps
            // its value. A later unhideChannelsByIds over all four ids leaves the three hidden.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            setManualHideForHiddenAdapter.release(_stmt);
        }
    }

    /**
     * Sets hidden on rows matching both num and itemId, but only when channel_type has a row with
     * id = itemId and hidden = 0. Otherwise nothing changes. The parameter order (hidden, itemId,
     * num) differs from the bind order (hidden, num, itemId).
     */
    @Override
    public void updateHiddenByNumAndType(final boolean hidden, final int itemId, final int num) {
        database.assertNotSuspendingTransaction();
        // Example: updateHiddenByNumAndType(true, 3, 5) binds 1, 5, 3 and 3 in that order, num
        // before itemId.
        final SupportSQLiteStatement _stmt = updateHiddenByNumAndItemIdAdapter.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = hidden ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // num fills argument 2 because the SQL tests num before itemId.
        _stmt.bindLong(_argIndex, num);
        // The item id fills both the channel row check and the channel_type check.
        final long _tmpItemId = itemId;
        _argIndex = 3;
        _stmt.bindLong(_argIndex, _tmpItemId);
        _argIndex = 4;
        // The fourth position feeds the subquery, so the type check always uses the same id as the
        // row filter; a row is never tested against a different type than its own.
        _stmt.bindLong(_argIndex, _tmpItemId);
        database.beginTransaction();
        try {
            // When the type is hidden, the statement runs, changes no row and raises no error, so
            // the caller gets no sign that nothing happened.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Handed back in finally, so the adapter gets its statement back on every path.
            updateHiddenByNumAndItemIdAdapter.release(_stmt);
        }
    }

    /**
     * Sets manualHide to 0 on every row that has it at 1. hidden is not touched.
     */
    @Override
    public void resetManualHide() {
        database.assertNotSuspendingTransaction();
        // Fixed SQL with no arguments, acquired and released like the other shared statements.
        final SupportSQLiteStatement _stmt = resetManualHideAdapter.acquire();
        database.beginTransaction();
        try {
            // Only manualHide changes, so rows stay hidden or shown as they were. Example: a row
            // holding (hidden 1, manualHide 1) becomes (1, 0), and a later unhideChannelsByIds on
            // its id will then show it.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            resetManualHideAdapter.release(_stmt);
        }
    }

    /**
     * Returns the first visible row with num = channelNum and itemId = itemId, or null when none
     * matches. Visible means neither the channel nor its channel_type has hidden = 1. A channel
     * row with no channel_type row is left out by the join. A NULL hidden on either side also
     * excludes the row, because NULL != 1 is not true.
     */
    @Override
    public ChannelModel findChannel(final int itemId, final long channelNum) {
        // LIMIT 1 comes with no ORDER BY, so when several rows share num and itemId, SQLite picks
        // which one comes back. SELECT channel.* keeps channel_type's own id and hidden columns
        // out of the cursor, so the name lookups below find channel's columns only.
        final String _sql = "SELECT channel.* FROM channel join channel_type on channel.itemId = channel_type.id WHERE channel_type.hidden != 1 AND channel.hidden != 1 AND channel.num = ?  AND channel.itemId = ? LIMIT 1";
        // acquire takes a query object from Room's pool with room for two arguments; the release
        // in finally hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // channelNum fills the num placeholder (argument 1) and itemId fills the itemId
        // placeholder (argument 2), in the order they appear in the SQL.
        _statement.bindLong(_argIndex, channelNum);
        _argIndex = 2;
        _statement.bindLong(_argIndex, itemId);
        // No transaction is opened for this read; a single SELECT needs none.
        database.assertNotSuspendingTransaction();
        // Cursor and statement are both released in finally, so neither is left open when reading
        // a column throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved by name once, before any row is read, so the order of
            // columns in channel.* does not matter here.
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
            final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
            final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
            final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
            final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
            final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
            final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
            final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
            final ChannelModel _result;
            // Only the first row is read. LIMIT 1 already keeps the cursor to at most one row.
            if(_cursor.moveToFirst()) {
                // A model is made only when a row exists, and each of the 20 columns is copied in
                // through its setter in the INSERT's column order.
                _result = new ChannelModel();
                final long _tmpCid;
                // Integer columns are read without a null check. Android's cursor returns 0 for a
                // NULL in these columns.
                _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                _result.setCid(_tmpCid);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpTmpUrls;
                // For text columns a NULL becomes a null field, and stored text is copied as it
                // is.
                if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                    _tmpTmpUrls = null;
                } else {
                    _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                }
                _result.setTmpUrls(_tmpTmpUrls);
                final String _tmpTmpNewUserUrls;
                if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                    _tmpTmpNewUserUrls = null;
                } else {
                    _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                }
                _result.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                final int _tmpNum;
                // num is read as an int, though channelNum was bound as a long.
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _result.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpArea;
                if (_cursor.isNull(_cursorIndexOfArea)) {
                    _tmpArea = null;
                } else {
                    _tmpArea = _cursor.getString(_cursorIndexOfArea);
                }
                _result.setArea(_tmpArea);
                final int _tmpItemId;
                // itemId read here equals the itemId argument, because the WHERE clause requires
                // it.
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                _result.setItemId(_tmpItemId);
                final String _tmpPinyin;
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _tmpPinyin = null;
                } else {
                    _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                _result.setPinyin(_tmpPinyin);
                final String _tmpQuality;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _tmpQuality = null;
                } else {
                    _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                }
                _result.setQuality(_tmpQuality);
                final String _tmpEpgId;
                if (_cursor.isNull(_cursorIndexOfEpgId)) {
                    _tmpEpgId = null;
                } else {
                    _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                }
                _result.setEpgId(_tmpEpgId);
                final int _tmpWeigh;
                _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                _result.setWeigh(_tmpWeigh);
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                _result.setCompany(_tmpCompany);
                final int _tmpMain;
                _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                _result.setMain(_tmpMain);
                // Any non-zero stored value reads as true.
                final boolean _tmpCollect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCollect);
                _tmpCollect = _tmp != 0;
                _result.setCollect(_tmpCollect);
                final long _tmpCollectTime;
                _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                _result.setCollectTime(_tmpCollectTime);
                final boolean _tmpHidden;
                final int _tmp_1;
                // The WHERE clause keeps out hidden = 1, so with the 0/1 encoding this reads false
                // for any row found here.
                _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                _tmpHidden = _tmp_1 != 0;
                _result.setHidden(_tmpHidden);
                final boolean _tmpManualHide;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                // manualHide is not part of the filter and can be true on a visible row, for
                // example after updateHiddenByIds showed a row that setManualHideForHidden had
                // marked.
                _tmpManualHide = _tmp_2 != 0;
                _result.setManualHide(_tmpManualHide);
                final String _tmpPlayback;
                if (_cursor.isNull(_cursorIndexOfPlayback)) {
                    _tmpPlayback = null;
                } else {
                    _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                }
                _result.setPlayback(_tmpPlayback);
                final int _tmpSpecifyAspectRatio;
                _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                _result.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
            } else {
                // No match gives null here rather than an exception.
                _result = null;
            }
            // The model holds plain values copied from the cursor, so closing the cursor in
            // finally after this return does not affect it.
            return _result;
        } finally {
            _cursor.close();
            // release hands the query object back to Room's pool; this method does not use it
            // after that point.
            _statement.release();
        }
    }

    /**
     * Returns the lowest-weigh visible row of one itemId. The query does not run in this method;
     * it runs inside call(). When no row matches, call() throws EmptyResultSetException with the
     * query text instead of returning null. Rows tied on weigh come back in an order SQLite
     * chooses.
     */
    @Override
    public Single getFirstChannelOfType(final long itemId) {
        // Example: visible rows of the type with weigh 30, 10 and 20 give the row with weigh 10.
        final String _sql = "SELECT channel.* FROM channel join channel_type on channel.itemId = channel_type.id WHERE channel_type.hidden != 1 AND channel.hidden != 1  AND channel.itemId = ? ORDER BY channel.weigh ASC LIMIT 1";
        // The query object is taken from the pool when this method is called, before any
        // subscription, and stays with the Callable until the Callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The value is bound once here. Every run of call() reuses this statement and this value.
        _statement.bindLong(_argIndex, itemId);
        // RxRoom.createSingle runs call() once per subscription and passes its result or its
        // exception to the subscriber; nothing is queried at this point.
        return androidx.room.RxRoom.createSingle(new Callable<ChannelModel>() {
            @Override
            public ChannelModel call() {
                // The cursor is opened inside call(), so every run reads the table as it is at
                // that moment.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // getColumnIndexOrThrow fails before any row is read if a column is missing
                    // from the cursor, so a renamed column surfaces on the first subscription, not
                    // as wrong data.
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
                    final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
                    final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
                    final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
                    final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
                    final ChannelModel _result;
                    // moveToFirst is false on an empty cursor. The model then stays null, and the
                    // check below turns that into the exception.
                    if(_cursor.moveToFirst()) {
                        _result = new ChannelModel();
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        _result.setCid(_tmpCid);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpTmpUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                            _tmpTmpUrls = null;
                        } else {
                            _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                        }
                        _result.setTmpUrls(_tmpTmpUrls);
                        final String _tmpTmpNewUserUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                            _tmpTmpNewUserUrls = null;
                        } else {
                            _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                        }
                        _result.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _result.setNum(_tmpNum);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        _result.setArea(_tmpArea);
                        final int _tmpItemId;
                        // itemId here equals the long that was bound before the Callable was made.
                        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        _result.setItemId(_tmpItemId);
                        final String _tmpPinyin;
                        if (_cursor.isNull(_cursorIndexOfPinyin)) {
                            _tmpPinyin = null;
                        } else {
                            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        }
                        _result.setPinyin(_tmpPinyin);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _result.setQuality(_tmpQuality);
                        final String _tmpEpgId;
                        if (_cursor.isNull(_cursorIndexOfEpgId)) {
                            _tmpEpgId = null;
                        } else {
                            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                        }
                        _result.setEpgId(_tmpEpgId);
                        final int _tmpWeigh;
                        _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                        // weigh here is the smallest among the type's visible rows, by the ORDER
                        // BY.
                        _result.setWeigh(_tmpWeigh);
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _result.setCompany(_tmpCompany);
                        final int _tmpMain;
                        _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        _result.setMain(_tmpMain);
                        final boolean _tmpCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollect);
                        _tmpCollect = _tmp != 0;
                        _result.setCollect(_tmpCollect);
                        final long _tmpCollectTime;
                        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                        _result.setCollectTime(_tmpCollectTime);
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpHidden = _tmp_1 != 0;
                        _result.setHidden(_tmpHidden);
                        final boolean _tmpManualHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                        _tmpManualHide = _tmp_2 != 0;
                        _result.setManualHide(_tmpManualHide);
                        final String _tmpPlayback;
                        if (_cursor.isNull(_cursorIndexOfPlayback)) {
                            _tmpPlayback = null;
                        } else {
                            _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                        }
                        _result.setPlayback(_tmpPlayback);
                        final int _tmpSpecifyAspectRatio;
                        _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                        _result.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // An empty result is an error for this wrapper. findChannel above returns
                        // null in the same case.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closing the cursor on every run lets the same Single be subscribed again
                    // without leaving cursors open. The EmptyResultSetException thrown above also
                    // passes through this finally, so the cursor closes on that path too.
                    _cursor.close();
                }
            }
            // The statement is released only when the garbage collector finalizes this Callable,
            // not at the end of call(). That is what lets call() run more than once against the
            // same bound statement.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Counts rows that are collected, not hidden, and have the given num. There is no
     * channel_type join, so the type's hidden flag is ignored. The count runs inside call().
     */
    @Override
    public Single countCollectedByNum(final int num) {
        // Example: three rows with num 5 holding (collect 1, hidden 0), (collect 1, hidden 1) and
        // (collect 0, hidden 0) count as 1.
        final String _sql = "SELECT COUNT(*) FROM channel WHERE collect = 1 AND hidden != 1 AND num = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // num is bound once when the Single is made, so every later subscription counts with this
        // same value.
        _statement.bindLong(_argIndex, num);
        return androidx.room.RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    // A NULL first column or a cursor with no row both lead to the throw below
                    // rather than to 0.
                    if(_cursor.moveToFirst()) {
                        if(_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            // COUNT(*) without GROUP BY always yields one row with a non-NULL
                            // number, so for this SQL the result is the count itself, 0 included;
                            // an empty table gives 0 and does not reach the exception below.
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    // Never null at this point, because of the check just above.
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

    /**
     * Counts every collected row, hidden ones included. The count runs inside call().
     */
    @Override
    public Single countCollectedChannels() {
        // Counts collect = 1 without looking at hidden or channel_type, so it can be larger than
        // the size of the list from getVisibleCollectedChannels. Example: four collected rows, one
        // of them hidden, give 4 here and at most 3 there.
        final String _sql = "SELECT COUNT(*) FROM channel WHERE collect = 1";
        // No argument slots, matching the SQL's lack of placeholders, so nothing is bound before
        // the Callable is made.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return androidx.room.RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    if(_cursor.moveToFirst()) {
                        if(_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

    /**
     * Runs at once. Counts rows with itemId = typeId, id = channelId and hidden = 1, and returns
     * 0 when the cursor has no row.
     */
    @Override
    public int countHiddenChannel(final int typeId, final int channelId) {
        // Example: typeId 3 and channelId 7 give 1 when one row has itemId 3, id 7 and hidden 1,
        // and 0 when that row is visible or missing. Several such rows give a larger count.
        final String _sql = "SELECT COUNT(*) FROM channel where itemId =? and id=? and hidden = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // typeId is bound to itemId (argument 1) and channelId to id (argument 2).
        _statement.bindLong(_argIndex, typeId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, channelId);
        // Runs on the calling thread and returns a plain int rather than a Single.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // COUNT(*) always yields one row, so this branch is taken and the value is the
                // count itself.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs at once. Counts rows that are visible on both the channel and the channel_type side and
     * whose num equals the given num.
     */
    @Override
    public int countChannelsByNum(final int num) {
        // The join drops channels whose itemId has no channel_type row, so they do not count even
        // when visible. Example: num 5 held by one visible row of a visible type and one visible
        // row of a hidden type counts as 1.
        final String _sql = "SELECT COUNT(*) FROM channel join channel_type on channel.itemId = channel_type.id WHERE channel_type.hidden != 1 AND channel.hidden != 1 AND  channel.num = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, num);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // As in countHiddenChannel, COUNT(*) yields one row, so the value read here is the
                // count, 0 included.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first visible row whose num equals the given value. With no ORDER BY, SQLite
     * chooses which of several matching rows comes back. call() throws EmptyResultSetException when there is no
     * match.
     */
    @Override
    public Single getChannelByNum(final long num) {
        // num is compared with =, so 5 does not match 50, unlike the LIKE prefix match in
        // searchChannelsByNum.
        final String _sql = "SELECT channel.* FROM channel join channel_type on channel.itemId = channel_type.id WHERE channel_type.hidden != 1 AND channel.hidden != 1 AND channel.num = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound as a long once; every subscription compares the column against this same number.
        _statement.bindLong(_argIndex, num);
        // Same Callable shape as getFirstChannelOfType: a fresh cursor on each run,
        // EmptyResultSetException when nothing matches, and release only on finalize.
        return androidx.room.RxRoom.createSingle(new Callable<ChannelModel>() {
            @Override
            public ChannelModel call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
                    final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
                    final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
                    final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
                    final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
                    final ChannelModel _result;
                    // With several visible rows sharing num, the row read here is the one SQLite
                    // happened to return first.
                    if(_cursor.moveToFirst()) {
                        _result = new ChannelModel();
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        _result.setCid(_tmpCid);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpTmpUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                            _tmpTmpUrls = null;
                        } else {
                            _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                        }
                        _result.setTmpUrls(_tmpTmpUrls);
                        final String _tmpTmpNewUserUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                            _tmpTmpNewUserUrls = null;
                        } else {
                            _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                        }
                        _result.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _result.setNum(_tmpNum);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        _result.setArea(_tmpArea);
                        final int _tmpItemId;
                        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        _result.setItemId(_tmpItemId);
                        final String _tmpPinyin;
                        if (_cursor.isNull(_cursorIndexOfPinyin)) {
                            _tmpPinyin = null;
                        } else {
                            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        }
                        _result.setPinyin(_tmpPinyin);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _result.setQuality(_tmpQuality);
                        final String _tmpEpgId;
                        if (_cursor.isNull(_cursorIndexOfEpgId)) {
                            _tmpEpgId = null;
                        } else {
                            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                        }
                        _result.setEpgId(_tmpEpgId);
                        final int _tmpWeigh;
                        _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                        _result.setWeigh(_tmpWeigh);
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _result.setCompany(_tmpCompany);
                        final int _tmpMain;
                        _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        _result.setMain(_tmpMain);
                        final boolean _tmpCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollect);
                        _tmpCollect = _tmp != 0;
                        _result.setCollect(_tmpCollect);
                        final long _tmpCollectTime;
                        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                        _result.setCollectTime(_tmpCollectTime);
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpHidden = _tmp_1 != 0;
                        _result.setHidden(_tmpHidden);
                        final boolean _tmpManualHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                        _tmpManualHide = _tmp_2 != 0;
                        _result.setManualHide(_tmpManualHide);
                        final String _tmpPlayback;
                        if (_cursor.isNull(_cursorIndexOfPlayback)) {
                            _tmpPlayback = null;
                        } else {
                            _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                        }
                        _result.setPlayback(_tmpPlayback);
                        final int _tmpSpecifyAspectRatio;
                        _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                        _result.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                    } else {
                        _result = null;
                    }
                    // Reached when no visible row has this num; the subscriber receives the
                    // exception through onError.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

    /**
     * Runs at once. Counts every row, hidden ones included, and gives 0 if the cursor has no row.
     */
    @Override
    public int countChannels() {
        // No join and no filter, so hidden rows and rows whose itemId has no channel_type row all
        // count. Example: three visible and two hidden rows give 5.
        final String _sql = "SELECT COUNT(*) FROM channel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // COUNT(*) yields one row, so this is the table's row count, 0 for an empty table.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all visible rows of one itemId in ascending weigh. When nothing matches, the result
     * is an empty list, never an exception.
     */
    @Override
    public Single getVisibleChannelsOfType(final long itemId) {
        // Same filter as getFirstChannelOfType without LIMIT 1, so the first element is the row
        // that method returns, rows tied on weigh aside.
        final String _sql = "SELECT channel.* FROM channel join channel_type on channel.itemId = channel_type.id WHERE channel_type.hidden != 1 AND channel.itemId = ? AND channel.hidden != 1 ORDER BY channel.weigh ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The long itemId is bound once and reused by every subscription.
        _statement.bindLong(_argIndex, itemId);
        return androidx.room.RxRoom.createSingle(new Callable<List>() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
                    final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
                    final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
                    final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
                    final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
                    // Pre-sized to the cursor's row count, so adding rows does not grow the list.
                    final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once. With no rows the loop body never runs.
                    while(_cursor.moveToNext()) {
                        final ChannelModel _item;
                        // A new model per row, so no two entries in the list share an instance.
                        _item = new ChannelModel();
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        _item.setCid(_tmpCid);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTmpUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                            _tmpTmpUrls = null;
                        } else {
                            _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                        }
                        _item.setTmpUrls(_tmpTmpUrls);
                        final String _tmpTmpNewUserUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                            _tmpTmpNewUserUrls = null;
                        } else {
                            _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                        }
                        _item.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _item.setNum(_tmpNum);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        _item.setArea(_tmpArea);
                        final int _tmpItemId;
                        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        _item.setItemId(_tmpItemId);
                        final String _tmpPinyin;
                        if (_cursor.isNull(_cursorIndexOfPinyin)) {
                            _tmpPinyin = null;
                        } else {
                            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        }
                        _item.setPinyin(_tmpPinyin);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _item.setQuality(_tmpQuality);
                        final String _tmpEpgId;
                        if (_cursor.isNull(_cursorIndexOfEpgId)) {
                            _tmpEpgId = null;
                        } else {
                            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                        }
                        _item.setEpgId(_tmpEpgId);
                        final int _tmpWeigh;
                        _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                        _item.setWeigh(_tmpWeigh);
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _item.setCompany(_tmpCompany);
                        final int _tmpMain;
                        _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        _item.setMain(_tmpMain);
                        final boolean _tmpCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollect);
                        _tmpCollect = _tmp != 0;
                        _item.setCollect(_tmpCollect);
                        final long _tmpCollectTime;
                        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                        _item.setCollectTime(_tmpCollectTime);
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpHidden = _tmp_1 != 0;
                        _item.setHidden(_tmpHidden);
                        final boolean _tmpManualHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                        _tmpManualHide = _tmp_2 != 0;
                        _item.setManualHide(_tmpManualHide);
                        final String _tmpPlayback;
                        if (_cursor.isNull(_cursorIndexOfPlayback)) {
                            _tmpPlayback = null;
                        } else {
                            _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                        }
                        _item.setPlayback(_tmpPlayback);
                        final int _tmpSpecifyAspectRatio;
                        _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                        _item.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                        // Rows are appended in cursor order, which follows ORDER BY weigh.
                        _result.add(_item);
                    }
                    // An empty cursor returns the empty list; only the single-row wrappers throw
                    // when nothing matches.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            @Override
            public void finalize() {
                // Released only on finalize, so the query object stays held as long as the Single
                // can still be subscribed.
                _statement.release();
            }
        });
    }

    /**
     * Returns only rows with hidden = 1, with no channel_type join and no ordering.
     */
    @Override
    public Single getHiddenChannels() {
        // This is the opposite of the hidden != 1 filter used by the visible queries: for rows
        // holding 0 or 1, each row falls on exactly one side. channel_type is not joined, so
        // hidden channels of hidden types are listed too.
        final String _sql = "SELECT * FROM channel WHERE hidden = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return androidx.room.RxRoom.createSingle(new Callable<List>() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
                    final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
                    final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
                    final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
                    final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
                    // Sized to the number of hidden rows the cursor holds.
                    final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChannelModel _item;
                        _item = new ChannelModel();
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        _item.setCid(_tmpCid);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTmpUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                            _tmpTmpUrls = null;
                        } else {
                            _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                        }
                        _item.setTmpUrls(_tmpTmpUrls);
                        final String _tmpTmpNewUserUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                            _tmpTmpNewUserUrls = null;
                        } else {
                            _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                        }
                        _item.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _item.setNum(_tmpNum);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        _item.setArea(_tmpArea);
                        final int _tmpItemId;
                        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        _item.setItemId(_tmpItemId);
                        final String _tmpPinyin;
                        if (_cursor.isNull(_cursorIndexOfPinyin)) {
                            _tmpPinyin = null;
                        } else {
                            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        }
                        _item.setPinyin(_tmpPinyin);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _item.setQuality(_tmpQuality);
                        final String _tmpEpgId;
                        if (_cursor.isNull(_cursorIndexOfEpgId)) {
                            _tmpEpgId = null;
                        } else {
                            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                        }
                        _item.setEpgId(_tmpEpgId);
                        final int _tmpWeigh;
                        _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                        _item.setWeigh(_tmpWeigh);
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _item.setCompany(_tmpCompany);
                        final int _tmpMain;
                        _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        _item.setMain(_tmpMain);
                        final boolean _tmpCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollect);
                        _tmpCollect = _tmp != 0;
                        _item.setCollect(_tmpCollect);
                        final long _tmpCollectTime;
                        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                        _item.setCollectTime(_tmpCollectTime);
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                        // Every row returned has hidden = 1, so this is true throughout the list.
                        _tmpHidden = _tmp_1 != 0;
                        _item.setHidden(_tmpHidden);
                        final boolean _tmpManualHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                        _tmpManualHide = _tmp_2 != 0;
                        _item.setManualHide(_tmpManualHide);
                        final String _tmpPlayback;
                        if (_cursor.isNull(_cursorIndexOfPlayback)) {
                            _tmpPlayback = null;
                        } else {
                            _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                        }
                        _item.setPlayback(_tmpPlayback);
                        final int _tmpSpecifyAspectRatio;
                        _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                        _item.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                        _result.add(_item);
                    }
                    // Empty when no row is hidden; the wrapper does not fail in that case.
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

    /**
     * Prefix match on num: the argument has '%' appended. For example, "12" matches num 12, 120
     * and 1234 when num is compared as text.
     * A null argument makes the whole pattern NULL, which matches no row. A % or _ inside the
     * argument acts as a wildcard, not as a literal character. Results are sorted by num
     * ascending.
     */
    @Override
    public Single searchChannelsByNum(final String numPrefix) {
        // num is stored from bindLong as an integer, and ORDER BY sorts it as a number, so the
        // matches for "12" come back as 12, 120, 1234 rather than in text order. A num such as 312
        // contains 12 but does not start with it, so it is not matched.
        final String _sql = "SELECT * FROM channel WHERE num LIKE ? || '%' ORDER BY num ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Null takes the bindNull path. Anything else is bound as text, so a number string is matched as
        // text.
        if (numPrefix == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The prefix is bound as text; the join with '%' happens in the SQL, not in Java.
            _statement.bindString(_argIndex, numPrefix);
        }
        return androidx.room.RxRoom.createSingle(new Callable<List>() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
                    final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
                    final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
                    final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
                    final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
                    // Sized to the number of matches, which can be large for a short prefix such
                    // as "1".
                    final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChannelModel _item;
                        _item = new ChannelModel();
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        _item.setCid(_tmpCid);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTmpUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                            _tmpTmpUrls = null;
                        } else {
                            _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                        }
                        _item.setTmpUrls(_tmpTmpUrls);
                        final String _tmpTmpNewUserUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                            _tmpTmpNewUserUrls = null;
                        } else {
                            _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                        }
                        _item.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                        final int _tmpNum;
                        // num is read back as an int, though the match was made on its text form.
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _item.setNum(_tmpNum);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        _item.setArea(_tmpArea);
                        final int _tmpItemId;
                        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        _item.setItemId(_tmpItemId);
                        final String _tmpPinyin;
                        if (_cursor.isNull(_cursorIndexOfPinyin)) {
                            _tmpPinyin = null;
                        } else {
                            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        }
                        _item.setPinyin(_tmpPinyin);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _item.setQuality(_tmpQuality);
                        final String _tmpEpgId;
                        if (_cursor.isNull(_cursorIndexOfEpgId)) {
                            _tmpEpgId = null;
                        } else {
                            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                        }
                        _item.setEpgId(_tmpEpgId);
                        final int _tmpWeigh;
                        _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                        _item.setWeigh(_tmpWeigh);
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _item.setCompany(_tmpCompany);
                        final int _tmpMain;
                        _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        _item.setMain(_tmpMain);
                        final boolean _tmpCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollect);
                        _tmpCollect = _tmp != 0;
                        _item.setCollect(_tmpCollect);
                        final long _tmpCollectTime;
                        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                        _item.setCollectTime(_tmpCollectTime);
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpHidden = _tmp_1 != 0;
                        _item.setHidden(_tmpHidden);
                        final boolean _tmpManualHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                        _tmpManualHide = _tmp_2 != 0;
                        _item.setManualHide(_tmpManualHide);
                        final String _tmpPlayback;
                        if (_cursor.isNull(_cursorIndexOfPlayback)) {
                            _tmpPlayback = null;
                        } else {
                            _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                        }
                        _item.setPlayback(_tmpPlayback);
                        final int _tmpSpecifyAspectRatio;
                        _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                        _item.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                        _result.add(_item);
                    }
                    // An empty list when nothing starts with the prefix, never an exception.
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

    /**
     * Returns all rows of one itemId in ascending weigh. Hidden rows are included, and there is no
     * channel_type join.
     */
    @Override
    public Single getChannelsOfType(final long itemId) {
        // No join, so rows whose itemId has no channel_type row, or whose type is hidden, still
        // come back.
        final String _sql = "SELECT channel.* FROM channel WHERE channel.itemId = ? ORDER BY channel.weigh ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // itemId is a long in this signature and bound as a long, while the insert binder writes
        // the column from an int.
        _statement.bindLong(_argIndex, itemId);
        return androidx.room.RxRoom.createSingle(new Callable<List>() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
                    final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
                    final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
                    final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
                    final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
                    final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChannelModel _item;
                        _item = new ChannelModel();
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        _item.setCid(_tmpCid);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTmpUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                            _tmpTmpUrls = null;
                        } else {
                            _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                        }
                        _item.setTmpUrls(_tmpTmpUrls);
                        final String _tmpTmpNewUserUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                            _tmpTmpNewUserUrls = null;
                        } else {
                            _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                        }
                        _item.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _item.setNum(_tmpNum);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        _item.setArea(_tmpArea);
                        final int _tmpItemId;
                        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        _item.setItemId(_tmpItemId);
                        final String _tmpPinyin;
                        if (_cursor.isNull(_cursorIndexOfPinyin)) {
                            _tmpPinyin = null;
                        } else {
                            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        }
                        _item.setPinyin(_tmpPinyin);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _item.setQuality(_tmpQuality);
                        final String _tmpEpgId;
                        if (_cursor.isNull(_cursorIndexOfEpgId)) {
                            _tmpEpgId = null;
                        } else {
                            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                        }
                        _item.setEpgId(_tmpEpgId);
                        final int _tmpWeigh;
                        _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                        _item.setWeigh(_tmpWeigh);
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _item.setCompany(_tmpCompany);
                        final int _tmpMain;
                        _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        _item.setMain(_tmpMain);
                        final boolean _tmpCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollect);
                        _tmpCollect = _tmp != 0;
                        _item.setCollect(_tmpCollect);
                        final long _tmpCollectTime;
                        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                        _item.setCollectTime(_tmpCollectTime);
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                        // Can be true here, since hidden rows are not filtered out.
                        _tmpHidden = _tmp_1 != 0;
                        _item.setHidden(_tmpHidden);
                        final boolean _tmpManualHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                        _tmpManualHide = _tmp_2 != 0;
                        _item.setManualHide(_tmpManualHide);
                        final String _tmpPlayback;
                        if (_cursor.isNull(_cursorIndexOfPlayback)) {
                            _tmpPlayback = null;
                        } else {
                            _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                        }
                        _item.setPlayback(_tmpPlayback);
                        final int _tmpSpecifyAspectRatio;
                        _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                        _item.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                        _result.add(_item);
                    }
                    // Rows come in ascending weigh, visible and hidden mixed together.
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

    /**
     * Returns collected rows that are visible on both the channel and the channel_type side, in
     * ascending collectTime. Rows tied on collectTime come back in an order SQLite chooses.
     */
    @Override
    public Single getVisibleCollectedChannels() {
        // ORDER BY collectTime names no direction, so SQLite sorts ascending. Example: collectTime
        // 300, 100 and 200 come back as 100, 200, 300.
        final String _sql = "SELECT channel.* FROM channel join channel_type on channel.itemId = channel_type.id WHERE channel_type.hidden != 1 AND channel.collect = 1 AND channel.hidden != 1 ORDER BY channel.collectTime";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return androidx.room.RxRoom.createSingle(new Callable<List>() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
                    final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
                    final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
                    final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
                    final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
                    final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChannelModel _item;
                        _item = new ChannelModel();
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        _item.setCid(_tmpCid);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTmpUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                            _tmpTmpUrls = null;
                        } else {
                            _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                        }
                        _item.setTmpUrls(_tmpTmpUrls);
                        final String _tmpTmpNewUserUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                            _tmpTmpNewUserUrls = null;
                        } else {
                            _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                        }
                        _item.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _item.setNum(_tmpNum);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        _item.setArea(_tmpArea);
                        final int _tmpItemId;
                        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        _item.setItemId(_tmpItemId);
                        final String _tmpPinyin;
                        if (_cursor.isNull(_cursorIndexOfPinyin)) {
                            _tmpPinyin = null;
                        } else {
                            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        }
                        _item.setPinyin(_tmpPinyin);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _item.setQuality(_tmpQuality);
                        final String _tmpEpgId;
                        if (_cursor.isNull(_cursorIndexOfEpgId)) {
                            _tmpEpgId = null;
                        } else {
                            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                        }
                        _item.setEpgId(_tmpEpgId);
                        final int _tmpWeigh;
                        _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                        _item.setWeigh(_tmpWeigh);
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _item.setCompany(_tmpCompany);
                        final int _tmpMain;
                        _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        _item.setMain(_tmpMain);
                        final boolean _tmpCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollect);
                        // True for every row returned, because of the collect = 1 filter.
                        _tmpCollect = _tmp != 0;
                        _item.setCollect(_tmpCollect);
                        final long _tmpCollectTime;
                        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                        _item.setCollectTime(_tmpCollectTime);
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                        // False for any row found here when hidden holds only 0 or 1, because of
                        // the hidden != 1 filter.
                        _tmpHidden = _tmp_1 != 0;
                        _item.setHidden(_tmpHidden);
                        final boolean _tmpManualHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                        _tmpManualHide = _tmp_2 != 0;
                        _item.setManualHide(_tmpManualHide);
                        final String _tmpPlayback;
                        if (_cursor.isNull(_cursorIndexOfPlayback)) {
                            _tmpPlayback = null;
                        } else {
                            _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                        }
                        _item.setPlayback(_tmpPlayback);
                        final int _tmpSpecifyAspectRatio;
                        _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                        _item.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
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

    /**
     * Uses the same filter as getChannelByNum but runs at once and returns null instead of throwing
     * when nothing matches.
     */
    @Override
    public ChannelModel findChannelByNum(final long num) {
        // Runs on the caller's thread and releases its query object before returning, unlike
        // getChannelByNum, which keeps its statement inside a Single.
        final String _sql = "SELECT channel.* FROM channel join channel_type on channel.itemId = channel_type.id WHERE channel_type.hidden != 1 AND channel.hidden != 1 AND channel.num = ?  LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, num);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
            final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
            final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
            final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
            final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
            final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
            final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
            final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
            final ChannelModel _result;
            // With LIMIT 1 and no ORDER BY, when several rows share num the one read here is
            // SQLite's choice, as in getChannelByNum.
            if(_cursor.moveToFirst()) {
                _result = new ChannelModel();
                final long _tmpCid;
                _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                _result.setCid(_tmpCid);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpTmpUrls;
                if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                    _tmpTmpUrls = null;
                } else {
                    _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                }
                _result.setTmpUrls(_tmpTmpUrls);
                final String _tmpTmpNewUserUrls;
                if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                    _tmpTmpNewUserUrls = null;
                } else {
                    _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                }
                _result.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _result.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpArea;
                if (_cursor.isNull(_cursorIndexOfArea)) {
                    _tmpArea = null;
                } else {
                    _tmpArea = _cursor.getString(_cursorIndexOfArea);
                }
                _result.setArea(_tmpArea);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                _result.setItemId(_tmpItemId);
                final String _tmpPinyin;
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _tmpPinyin = null;
                } else {
                    _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                _result.setPinyin(_tmpPinyin);
                final String _tmpQuality;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _tmpQuality = null;
                } else {
                    _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                }
                _result.setQuality(_tmpQuality);
                final String _tmpEpgId;
                if (_cursor.isNull(_cursorIndexOfEpgId)) {
                    _tmpEpgId = null;
                } else {
                    _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                }
                _result.setEpgId(_tmpEpgId);
                final int _tmpWeigh;
                _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                _result.setWeigh(_tmpWeigh);
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                _result.setCompany(_tmpCompany);
                final int _tmpMain;
                _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                _result.setMain(_tmpMain);
                final boolean _tmpCollect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCollect);
                _tmpCollect = _tmp != 0;
                _result.setCollect(_tmpCollect);
                final long _tmpCollectTime;
                _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                _result.setCollectTime(_tmpCollectTime);
                final boolean _tmpHidden;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                _tmpHidden = _tmp_1 != 0;
                _result.setHidden(_tmpHidden);
                final boolean _tmpManualHide;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                _tmpManualHide = _tmp_2 != 0;
                _result.setManualHide(_tmpManualHide);
                final String _tmpPlayback;
                if (_cursor.isNull(_cursorIndexOfPlayback)) {
                    _tmpPlayback = null;
                } else {
                    _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                }
                _result.setPlayback(_tmpPlayback);
                final int _tmpSpecifyAspectRatio;
                _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                _result.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
            } else {
                // No match yields null here, so callers must check the return value.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows whose name matches exactly. A null name compares as = NULL and matches no row,
     * so the list comes back empty.
     */
    @Override
    public Single findChannelsByName(final String name) {
        // Exact match with =, so no wildcard applies. There is no hidden filter and no
        // channel_type join, so hidden rows and rows of hidden types are returned too.
        final String _sql = "SELECT * FROM channel WHERE name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Bound once as text and reused by every subscription.
            _statement.bindString(_argIndex, name);
        }
        return androidx.room.RxRoom.createSingle(new Callable<List>() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
                    final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
                    final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
                    final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
                    final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
                    // Sized to the number of rows carrying this name.
                    final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChannelModel _item;
                        _item = new ChannelModel();
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        _item.setCid(_tmpCid);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTmpUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                            _tmpTmpUrls = null;
                        } else {
                            _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                        }
                        _item.setTmpUrls(_tmpTmpUrls);
                        final String _tmpTmpNewUserUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                            _tmpTmpNewUserUrls = null;
                        } else {
                            _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                        }
                        _item.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _item.setNum(_tmpNum);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        _item.setArea(_tmpArea);
                        final int _tmpItemId;
                        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        _item.setItemId(_tmpItemId);
                        final String _tmpPinyin;
                        if (_cursor.isNull(_cursorIndexOfPinyin)) {
                            _tmpPinyin = null;
                        } else {
                            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        }
                        _item.setPinyin(_tmpPinyin);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _item.setQuality(_tmpQuality);
                        final String _tmpEpgId;
                        if (_cursor.isNull(_cursorIndexOfEpgId)) {
                            _tmpEpgId = null;
                        } else {
                            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                        }
                        _item.setEpgId(_tmpEpgId);
                        final int _tmpWeigh;
                        _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                        _item.setWeigh(_tmpWeigh);
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _item.setCompany(_tmpCompany);
                        final int _tmpMain;
                        _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        _item.setMain(_tmpMain);
                        final boolean _tmpCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollect);
                        _tmpCollect = _tmp != 0;
                        _item.setCollect(_tmpCollect);
                        final long _tmpCollectTime;
                        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                        _item.setCollectTime(_tmpCollectTime);
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpHidden = _tmp_1 != 0;
                        _item.setHidden(_tmpHidden);
                        final boolean _tmpManualHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                        _tmpManualHide = _tmp_2 != 0;
                        _item.setManualHide(_tmpManualHide);
                        final String _tmpPlayback;
                        if (_cursor.isNull(_cursorIndexOfPlayback)) {
                            _tmpPlayback = null;
                        } else {
                            _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                        }
                        _item.setPlayback(_tmpPlayback);
                        final int _tmpSpecifyAspectRatio;
                        _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                        _item.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                        _result.add(_item);
                    }
                    // No ORDER BY, so the order of same-named rows is SQLite's choice.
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

    /**
     * Returns the first row with this name, by ascending num. Unlike the other wrappers, call()
     * returns null when nothing matches instead of throwing.
     */
    @Override
    public io.reactivex.Maybe findFirstChannelByName(final String name) {
        // Example: two rows with the name, at num 7 and num 3, give the row with num 3. Hidden
        // rows are not filtered out.
        final String _sql = "SELECT * FROM channel WHERE name = ? ORDER BY num ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Maybe.fromCallable completes without a value when call() returns null, so a missing name
        // reaches the subscriber as an empty completion, not an error.
        return io.reactivex.Maybe.fromCallable(new Callable<ChannelModel>() {
            @Override
            public ChannelModel call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
                    final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
                    final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
                    final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
                    final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
                    final ChannelModel _result;
                    if(_cursor.moveToFirst()) {
                        _result = new ChannelModel();
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        _result.setCid(_tmpCid);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpTmpUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                            _tmpTmpUrls = null;
                        } else {
                            _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                        }
                        _result.setTmpUrls(_tmpTmpUrls);
                        final String _tmpTmpNewUserUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                            _tmpTmpNewUserUrls = null;
                        } else {
                            _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                        }
                        _result.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _result.setNum(_tmpNum);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        _result.setArea(_tmpArea);
                        final int _tmpItemId;
                        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        _result.setItemId(_tmpItemId);
                        final String _tmpPinyin;
                        if (_cursor.isNull(_cursorIndexOfPinyin)) {
                            _tmpPinyin = null;
                        } else {
                            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        }
                        _result.setPinyin(_tmpPinyin);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _result.setQuality(_tmpQuality);
                        final String _tmpEpgId;
                        if (_cursor.isNull(_cursorIndexOfEpgId)) {
                            _tmpEpgId = null;
                        } else {
                            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                        }
                        _result.setEpgId(_tmpEpgId);
                        final int _tmpWeigh;
                        _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                        _result.setWeigh(_tmpWeigh);
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _result.setCompany(_tmpCompany);
                        final int _tmpMain;
                        _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        _result.setMain(_tmpMain);
                        final boolean _tmpCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollect);
                        _tmpCollect = _tmp != 0;
                        _result.setCollect(_tmpCollect);
                        final long _tmpCollectTime;
                        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                        _result.setCollectTime(_tmpCollectTime);
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpHidden = _tmp_1 != 0;
                        _result.setHidden(_tmpHidden);
                        final boolean _tmpManualHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                        _tmpManualHide = _tmp_2 != 0;
                        _result.setManualHide(_tmpManualHide);
                        final String _tmpPlayback;
                        if (_cursor.isNull(_cursorIndexOfPlayback)) {
                            _tmpPlayback = null;
                        } else {
                            _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                        }
                        _result.setPlayback(_tmpPlayback);
                        final int _tmpSpecifyAspectRatio;
                        _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                        _result.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                    } else {
                        // No row is not an error here; null makes the Maybe complete empty.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            @Override
            public void finalize() {
                // Released on finalize as in the Single wrappers, although this one is built with
                // Maybe.fromCallable.
                _statement.release();
            }
        });
    }

    /**
     * Returns every row of channel, with no filter and no ordering.
     */
    @Override
    public Single loadAllChannels() {
        // Reads the whole table into one list in cursor order, hidden rows and rows with no
        // channel_type row included.
        final String _sql = "SELECT * FROM channel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return androidx.room.RxRoom.createSingle(new Callable<List>() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
                    final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
                    final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
                    final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
                    final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
                    // Pre-sized to the table's full row count.
                    final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChannelModel _item;
                        _item = new ChannelModel();
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        _item.setCid(_tmpCid);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTmpUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                            _tmpTmpUrls = null;
                        } else {
                            _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                        }
                        _item.setTmpUrls(_tmpTmpUrls);
                        final String _tmpTmpNewUserUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                            _tmpTmpNewUserUrls = null;
                        } else {
                            _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                        }
                        _item.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _item.setNum(_tmpNum);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        _item.setArea(_tmpArea);
                        final int _tmpItemId;
                        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        _item.setItemId(_tmpItemId);
                        final String _tmpPinyin;
                        if (_cursor.isNull(_cursorIndexOfPinyin)) {
                            _tmpPinyin = null;
                        } else {
                            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        }
                        _item.setPinyin(_tmpPinyin);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _item.setQuality(_tmpQuality);
                        final String _tmpEpgId;
                        if (_cursor.isNull(_cursorIndexOfEpgId)) {
                            _tmpEpgId = null;
                        } else {
                            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                        }
                        _item.setEpgId(_tmpEpgId);
                        final int _tmpWeigh;
                        _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                        _item.setWeigh(_tmpWeigh);
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _item.setCompany(_tmpCompany);
                        final int _tmpMain;
                        _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        _item.setMain(_tmpMain);
                        final boolean _tmpCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollect);
                        _tmpCollect = _tmp != 0;
                        _item.setCollect(_tmpCollect);
                        final long _tmpCollectTime;
                        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                        _item.setCollectTime(_tmpCollectTime);
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpHidden = _tmp_1 != 0;
                        _item.setHidden(_tmpHidden);
                        final boolean _tmpManualHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                        _tmpManualHide = _tmp_2 != 0;
                        _item.setManualHide(_tmpManualHide);
                        final String _tmpPlayback;
                        if (_cursor.isNull(_cursorIndexOfPlayback)) {
                            _tmpPlayback = null;
                        } else {
                            _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                        }
                        _item.setPlayback(_tmpPlayback);
                        final int _tmpSpecifyAspectRatio;
                        _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                        _item.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                        // Every row of the table becomes one model, so memory use grows with the
                        // table.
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

    /**
     * Returns collected rows whose channel_type is visible, in ascending collectTime. Unlike
     * getVisibleCollectedChannels, channel.hidden is not checked, so collected rows that are hidden are
     * included.
     */
    @Override
    public Single getCollectedChannels() {
        // Example: a collected row with hidden 1 whose type is visible appears here but not in
        // getVisibleCollectedChannels.
        final String _sql = "SELECT channel.* FROM channel join channel_type on channel.itemId = channel_type.id WHERE channel_type.hidden != 1 AND channel.collect = 1 ORDER BY channel.collectTime";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return androidx.room.RxRoom.createSingle(new Callable<List>() {
            @Override
            public List call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
                    final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
                    final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
                    final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
                    final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
                    final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChannelModel _item;
                        _item = new ChannelModel();
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        _item.setCid(_tmpCid);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpTmpUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                            _tmpTmpUrls = null;
                        } else {
                            _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                        }
                        _item.setTmpUrls(_tmpTmpUrls);
                        final String _tmpTmpNewUserUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                            _tmpTmpNewUserUrls = null;
                        } else {
                            _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                        }
                        _item.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _item.setNum(_tmpNum);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        _item.setArea(_tmpArea);
                        final int _tmpItemId;
                        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        _item.setItemId(_tmpItemId);
                        final String _tmpPinyin;
                        if (_cursor.isNull(_cursorIndexOfPinyin)) {
                            _tmpPinyin = null;
                        } else {
                            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        }
                        _item.setPinyin(_tmpPinyin);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _item.setQuality(_tmpQuality);
                        final String _tmpEpgId;
                        if (_cursor.isNull(_cursorIndexOfEpgId)) {
                            _tmpEpgId = null;
                        } else {
                            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                        }
                        _item.setEpgId(_tmpEpgId);
                        final int _tmpWeigh;
                        _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                        _item.setWeigh(_tmpWeigh);
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _item.setCompany(_tmpCompany);
                        final int _tmpMain;
                        _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        _item.setMain(_tmpMain);
                        final boolean _tmpCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollect);
                        _tmpCollect = _tmp != 0;
                        _item.setCollect(_tmpCollect);
                        final long _tmpCollectTime;
                        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                        _item.setCollectTime(_tmpCollectTime);
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                        // Can be true, since channel.hidden is not filtered; this field is what
                        // tells hidden collected rows apart from visible ones in the result.
                        _tmpHidden = _tmp_1 != 0;
                        _item.setHidden(_tmpHidden);
                        final boolean _tmpManualHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                        _tmpManualHide = _tmp_2 != 0;
                        _item.setManualHide(_tmpManualHide);
                        final String _tmpPlayback;
                        if (_cursor.isNull(_cursorIndexOfPlayback)) {
                            _tmpPlayback = null;
                        } else {
                            _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                        }
                        _item.setPlayback(_tmpPlayback);
                        final int _tmpSpecifyAspectRatio;
                        _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                        _item.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                        _result.add(_item);
                    }
                    // Ordered by collectTime ascending, hidden and visible collected rows mixed.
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

    /**
     * Runs at once. Returns rows of the listed itemIds that have hidden = 1 or collect = 1. Null
     * ids match nothing.
     */
    @Override
    public List<ChannelModel> getHiddenOrCollectedChannels(final Integer... itemIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The parentheses keep the OR together. Without them AND would bind first, and every
        // hidden row of any type would match.
        _stringBuilder.append("SELECT * FROM channel WHERE (hidden = 1 OR collect = 1) AND itemId in (");
        final int _inputSize = itemIds.length;
        // Example: ids {2, 6} give IN (?,?); an empty array gives IN (), which matches no row and
        // returns an empty list.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement takes one argument per id and no others. For example, three ids give three
        // placeholders, bound at 1, 2 and 3.
        int _argCount = 0 + _inputSize;
        // The query object is sized to the argument count computed above.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : itemIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            // The index advances on nulls too, so later ids keep their positions.
            _argIndex ++;
        }
        // Checked after building and binding; the query then runs on the caller's thread.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
            final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
            final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
            final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
            final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
            final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
            final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
            final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
            final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChannelModel _item_1;
                _item_1 = new ChannelModel();
                final long _tmpCid;
                _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                _item_1.setCid(_tmpCid);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpTmpUrls;
                if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                    _tmpTmpUrls = null;
                } else {
                    _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                }
                _item_1.setTmpUrls(_tmpTmpUrls);
                final String _tmpTmpNewUserUrls;
                if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                    _tmpTmpNewUserUrls = null;
                } else {
                    _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                }
                _item_1.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _item_1.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item_1.setName(_tmpName);
                final String _tmpArea;
                if (_cursor.isNull(_cursorIndexOfArea)) {
                    _tmpArea = null;
                } else {
                    _tmpArea = _cursor.getString(_cursorIndexOfArea);
                }
                _item_1.setArea(_tmpArea);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                _item_1.setItemId(_tmpItemId);
                final String _tmpPinyin;
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _tmpPinyin = null;
                } else {
                    _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                _item_1.setPinyin(_tmpPinyin);
                final String _tmpQuality;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _tmpQuality = null;
                } else {
                    _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                }
                _item_1.setQuality(_tmpQuality);
                final String _tmpEpgId;
                if (_cursor.isNull(_cursorIndexOfEpgId)) {
                    _tmpEpgId = null;
                } else {
                    _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                }
                _item_1.setEpgId(_tmpEpgId);
                final int _tmpWeigh;
                _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                _item_1.setWeigh(_tmpWeigh);
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                _item_1.setCompany(_tmpCompany);
                final int _tmpMain;
                _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                _item_1.setMain(_tmpMain);
                final boolean _tmpCollect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCollect);
                _tmpCollect = _tmp != 0;
                _item_1.setCollect(_tmpCollect);
                final long _tmpCollectTime;
                _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                _item_1.setCollectTime(_tmpCollectTime);
                final boolean _tmpHidden;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                _tmpHidden = _tmp_1 != 0;
                _item_1.setHidden(_tmpHidden);
                final boolean _tmpManualHide;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                _tmpManualHide = _tmp_2 != 0;
                _item_1.setManualHide(_tmpManualHide);
                final String _tmpPlayback;
                if (_cursor.isNull(_cursorIndexOfPlayback)) {
                    _tmpPlayback = null;
                } else {
                    _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                }
                _item_1.setPlayback(_tmpPlayback);
                final int _tmpSpecifyAspectRatio;
                _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                _item_1.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                _result.add(_item_1);
            }
            // No ORDER BY, so row order is SQLite's choice.
            return _result;
        } finally {
            _cursor.close();
            // Released here because this query object served one call, and its argument count
            // depended on this call's array.
            _statement.release();
        }
    }

    /**
     * Runs at once. Returns rows that are not hidden and have the given num. channel_type is
     * not consulted, so a row whose type is hidden is still returned.
     */
    @Override
    public List<ChannelModel> getChannelsByNum(final long num) {
        // Example: num 5 held by (itemId 1, hidden 0) and (itemId 2, hidden 1) returns only the
        // first row, whether or not type 1 is hidden.
        final String _sql = "SELECT channel.* FROM channel WHERE num = ? AND hidden != 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, num);
        // Runs on the calling thread and returns a plain list rather than a Single.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
            final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
            final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
            final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
            final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
            final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
            final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
            final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
            final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
            final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
            final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
            final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChannelModel _item;
                _item = new ChannelModel();
                final long _tmpCid;
                _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                _item.setCid(_tmpCid);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTmpUrls;
                if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                    _tmpTmpUrls = null;
                } else {
                    _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                }
                _item.setTmpUrls(_tmpTmpUrls);
                final String _tmpTmpNewUserUrls;
                if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                    _tmpTmpNewUserUrls = null;
                } else {
                    _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                }
                _item.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpArea;
                if (_cursor.isNull(_cursorIndexOfArea)) {
                    _tmpArea = null;
                } else {
                    _tmpArea = _cursor.getString(_cursorIndexOfArea);
                }
                _item.setArea(_tmpArea);
                final int _tmpItemId;
                _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                _item.setItemId(_tmpItemId);
                final String _tmpPinyin;
                if (_cursor.isNull(_cursorIndexOfPinyin)) {
                    _tmpPinyin = null;
                } else {
                    _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                }
                _item.setPinyin(_tmpPinyin);
                final String _tmpQuality;
                if (_cursor.isNull(_cursorIndexOfQuality)) {
                    _tmpQuality = null;
                } else {
                    _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                }
                _item.setQuality(_tmpQuality);
                final String _tmpEpgId;
                if (_cursor.isNull(_cursorIndexOfEpgId)) {
                    _tmpEpgId = null;
                } else {
                    _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                }
                _item.setEpgId(_tmpEpgId);
                final int _tmpWeigh;
                _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                _item.setWeigh(_tmpWeigh);
                final String _tmpCompany;
                if (_cursor.isNull(_cursorIndexOfCompany)) {
                    _tmpCompany = null;
                } else {
                    _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                }
                _item.setCompany(_tmpCompany);
                final int _tmpMain;
                _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                _item.setMain(_tmpMain);
                final boolean _tmpCollect;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCollect);
                _tmpCollect = _tmp != 0;
                _item.setCollect(_tmpCollect);
                final long _tmpCollectTime;
                _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                _item.setCollectTime(_tmpCollectTime);
                final boolean _tmpHidden;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                _tmpHidden = _tmp_1 != 0;
                _item.setHidden(_tmpHidden);
                final boolean _tmpManualHide;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                _tmpManualHide = _tmp_2 != 0;
                _item.setManualHide(_tmpManualHide);
                final String _tmpPlayback;
                if (_cursor.isNull(_cursorIndexOfPlayback)) {
                    _tmpPlayback = null;
                } else {
                    _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                }
                _item.setPlayback(_tmpPlayback);
                final int _tmpSpecifyAspectRatio;
                _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                _item.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                _result.add(_item);
            }
            // Several rows can share a num; every one that passes the filter comes back, in an
            // order SQLite chooses, and the list is empty when none match.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the lowest-weigh visible row whose id is below 94600. call() throws EmptyResultSetException when no
     * row qualifies. Rows tied on weigh come back in an order SQLite chooses.
     */
    @Override
    public Single getFirstChannel() {
        // channel.id < 94600 is a strict bound written into the SQL: a row with id 94599
        // qualifies, one with 94600 does not. Nothing is bound.
        final String _sql = "SELECT channel.* FROM channel join channel_type on channel.itemId = channel_type.id WHERE channel_type.hidden != 1 AND channel.hidden != 1 AND channel.id < 94600 ORDER BY channel.weigh ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same Callable shape as getFirstChannelOfType, but with no bound value.
        return androidx.room.RxRoom.createSingle(new Callable<ChannelModel>() {
            @Override
            public ChannelModel call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTmpUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpUrls");
                    final int _cursorIndexOfTmpNewUserUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpNewUserUrls");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
                    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
                    final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
                    final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
                    final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgId");
                    final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
                    final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
                    final int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "collectTime");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfManualHide = CursorUtil.getColumnIndexOrThrow(_cursor, "manualHide");
                    final int _cursorIndexOfPlayback = CursorUtil.getColumnIndexOrThrow(_cursor, "playback");
                    final int _cursorIndexOfSpecifyAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "specifyAspectRatio");
                    final ChannelModel _result;
                    // moveToFirst is false when no visible row lies below the id bound; the check
                    // further down then throws.
                    if(_cursor.moveToFirst()) {
                        _result = new ChannelModel();
                        final long _tmpCid;
                        _tmpCid = _cursor.getLong(_cursorIndexOfCid);
                        _result.setCid(_tmpCid);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // id read here is below 94600 for every row returned.
                        _result.setId(_tmpId);
                        final String _tmpTmpUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpUrls)) {
                            _tmpTmpUrls = null;
                        } else {
                            _tmpTmpUrls = _cursor.getString(_cursorIndexOfTmpUrls);
                        }
                        _result.setTmpUrls(_tmpTmpUrls);
                        final String _tmpTmpNewUserUrls;
                        if (_cursor.isNull(_cursorIndexOfTmpNewUserUrls)) {
                            _tmpTmpNewUserUrls = null;
                        } else {
                            _tmpTmpNewUserUrls = _cursor.getString(_cursorIndexOfTmpNewUserUrls);
                        }
                        _result.setTmpNewUserUrls(_tmpTmpNewUserUrls);
                        final int _tmpNum;
                        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                        _result.setNum(_tmpNum);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName);
                        final String _tmpArea;
                        if (_cursor.isNull(_cursorIndexOfArea)) {
                            _tmpArea = null;
                        } else {
                            _tmpArea = _cursor.getString(_cursorIndexOfArea);
                        }
                        _result.setArea(_tmpArea);
                        final int _tmpItemId;
                        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
                        _result.setItemId(_tmpItemId);
                        final String _tmpPinyin;
                        if (_cursor.isNull(_cursorIndexOfPinyin)) {
                            _tmpPinyin = null;
                        } else {
                            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                        }
                        _result.setPinyin(_tmpPinyin);
                        final String _tmpQuality;
                        if (_cursor.isNull(_cursorIndexOfQuality)) {
                            _tmpQuality = null;
                        } else {
                            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
                        }
                        _result.setQuality(_tmpQuality);
                        final String _tmpEpgId;
                        if (_cursor.isNull(_cursorIndexOfEpgId)) {
                            _tmpEpgId = null;
                        } else {
                            _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                        }
                        _result.setEpgId(_tmpEpgId);
                        final int _tmpWeigh;
                        _tmpWeigh = _cursor.getInt(_cursorIndexOfWeigh);
                        _result.setWeigh(_tmpWeigh);
                        final String _tmpCompany;
                        if (_cursor.isNull(_cursorIndexOfCompany)) {
                            _tmpCompany = null;
                        } else {
                            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                        }
                        _result.setCompany(_tmpCompany);
                        final int _tmpMain;
                        _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        _result.setMain(_tmpMain);
                        final boolean _tmpCollect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCollect);
                        _tmpCollect = _tmp != 0;
                        _result.setCollect(_tmpCollect);
                        final long _tmpCollectTime;
                        _tmpCollectTime = _cursor.getLong(_cursorIndexOfCollectTime);
                        _result.setCollectTime(_tmpCollectTime);
                        final boolean _tmpHidden;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpHidden = _tmp_1 != 0;
                        _result.setHidden(_tmpHidden);
                        final boolean _tmpManualHide;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfManualHide);
                        _tmpManualHide = _tmp_2 != 0;
                        _result.setManualHide(_tmpManualHide);
                        final String _tmpPlayback;
                        if (_cursor.isNull(_cursorIndexOfPlayback)) {
                            _tmpPlayback = null;
                        } else {
                            _tmpPlayback = _cursor.getString(_cursorIndexOfPlayback);
                        }
                        _result.setPlayback(_tmpPlayback);
                        final int _tmpSpecifyAspectRatio;
                        _tmpSpecifyAspectRatio = _cursor.getInt(_cursorIndexOfSpecifyAspectRatio);
                        _result.setSpecifyAspectRatio(_tmpSpecifyAspectRatio);
                    } else {
                        _result = null;
                    }
                    // An empty table, or one where every row is hidden, has a hidden type or sits
                    // at or above the bound, ends here, and the subscriber receives the exception
                    // through onError.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            @Override
            public void finalize() {
                // Released on finalize, so the query object is held for as long as the Single
                // exists.
                _statement.release();
            }
        });
    }
}
