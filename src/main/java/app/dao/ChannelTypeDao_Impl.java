/*
 * Maps ChannelTypeModel to and from channel_type rows with Room. All reads go through readTypes,
 * which turns any cursor of full rows into models. The three list reads share createListSingle,
 * the id-list reads share queryByIds, and the writes bind their ids through bindIds. Every write
 * runs in its own transaction, so a failing statement rolls back and leaves the table unchanged.
 * Statements built from an id array are compiled on each call, because their placeholder count
 * follows the array length.
 */
package app.dao;

import android.database.Cursor;

import com.lansatec.app.model.entity.ChannelTypeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

/**
 * Data access for the channel_type table, written in the form of ChannelDao_Impl. hidden is stored as
 * 0 or 1, which the filters on it rely on.
 */
public final class ChannelTypeDao_Impl implements ChannelTypeDao {
    public final RoomDatabase database;

    /**
     * Writes whole rows through INSERT OR REPLACE, so a type read again from a channel file
     * replaces the stored one.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Compiled once and reused across calls. Each acquire must be paired with a release, which
     * deleteChannelType does in its finally block.
     */
    public final SharedSQLiteStatement deleteByIdAdapter;

    public ChannelTypeDao_Impl(final RoomDatabase db) {
        database = db;
        insertionAdapter = new EntityInsertionAdapter(db) {
            @Override
            public String createQuery() {
                // Columns are listed in the order bind fills them: id is argument 1, name 2, weigh
                // 3 and hidden 4.
                return "INSERT OR REPLACE INTO `channel_type` (`id`,`name`,`weigh`,`hidden`) VALUES (?,?,?,?)";
            }

            // Room calls this raw overload, which forwards to the typed bind below.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object entity) {
                bind(stmt, (ChannelTypeModel) entity);
            }

            public void bind(final SupportSQLiteStatement stmt, final ChannelTypeModel entity) {
                stmt.bindLong(1, entity.getId());
                // A null name is stored as SQL NULL, and readTypes reads NULL back as null.
                if (entity.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getName());
                }
                stmt.bindLong(3, entity.getWeigh());
                // Example: a visible type binds 0 here, so it passes the hidden != 1 filters and
                // fails the hidden = 1 ones.
                stmt.bindLong(4, entity.isHidden() ? 1 : 0);
            }
        };
        deleteByIdAdapter = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM channel_type WHERE id = ?";
            }
        };
    }

    @Override
    public Single<List<ChannelTypeModel>> getAllChannelTypes() {
        return createListSingle("SELECT * FROM channel_type ORDER BY weigh ASC");
    }

    @Override
    public Single<List<ChannelTypeModel>> getVisibleTypesWithChannels() {
        // A type is kept only if some visible channel has an itemId equal to its id. For example,
        // visible type 5 is dropped when every channel with itemId 5 is hidden.
        return createListSingle("SELECT * FROM channel_type WHERE hidden != 1 AND id IN (SELECT itemId FROM channel WHERE hidden != 1) ORDER BY weigh ASC");
    }

    @Override
    public Single<List<ChannelTypeModel>> getVisibleChannelTypes() {
        return createListSingle("SELECT * FROM channel_type WHERE hidden != 1 ORDER BY weigh ASC");
    }

    /**
     * The query runs inside call(); when no type has that id, call() throws
     * EmptyResultSetException with the query text.
     */
    @Override
    public Single<ChannelTypeModel> getChannelTypeById(final int id) {
        // LIMIT 1 keeps at most one row, so readTypes yields a list of size 0 or 1.
        final String _sql = "SELECT * FROM channel_type WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The id is bound once here, and every subscribe reruns the query with that same argument.
        _statement.bindLong(1, id);
        return RxRoom.createSingle(new Callable<ChannelTypeModel>() {
            @Override
            public ChannelTypeModel call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<ChannelTypeModel> _result = readTypes(_cursor);
                    if (_result.isEmpty()) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result.get(0);
                } finally {
                    _cursor.close();
                }
            }
            // The statement goes back to Room's pool only when the Callable is garbage-collected,
            // because the Single may be subscribed more than once.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<ChannelTypeModel> getChannelTypesByIds(final Integer... ids) {
        return queryByIds("SELECT * FROM channel_type WHERE id in (", ids);
    }

    @Override
    public List<ChannelTypeModel> getHiddenTypesByIds(final Integer... ids) {
        // Only hidden rows among the ids come back; ids of visible or absent types are dropped
        // without notice.
        return queryByIds("SELECT * FROM channel_type WHERE hidden = 1 AND id in (", ids);
    }

    @Override
    public List<ChannelTypeModel> getHiddenChannelTypes() {
        // The query has no arguments, so it is acquired with zero bind slots and released in
        // finally after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM channel_type WHERE hidden = 1", 0);
        // Room's check that this blocking call is not made inside a suspending transaction; the
        // other synchronous methods make the same check first.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return readTypes(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void removeChannelTypes(final Integer... ids) {
        database.assertNotSuspendingTransaction();
        // Compiled on each call because the placeholder count follows ids.length. For example, ids
        // (3, 7) gives DELETE FROM channel_type WHERE id in (?,?). An empty array gives id in (),
        // which SQLite accepts and which matches no row.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM channel_type WHERE id in (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.toString());
        bindIds(_stmt, 1, ids);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteChannelType(final int id) {
        database.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; the id is rebound on every call, overwriting the
        // previous one.
        final SupportSQLiteStatement _stmt = deleteByIdAdapter.acquire();
        _stmt.bindLong(1, id);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returns the statement for reuse after the transaction ends, whether it succeeded or
            // failed.
            deleteByIdAdapter.release(_stmt);
        }
    }

    @Override
    public void insertChannelTypes(final ChannelTypeModel... model) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All rows go in under one transaction, so a failure on any model rolls back the ones
            // already written in this call.
            insertionAdapter.insert(model);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The flag takes argument 1, the ids 2 onward.
     */
    @Override
    public void setTypesHidden(final boolean hidden, final Integer... ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE channel_type SET hidden = ? WHERE id in (");
        // Example: setTypesHidden(true, 3, 7) compiles UPDATE channel_type SET hidden = ? WHERE id
        // in (?,?) and binds 1, 3 and 7.
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.toString());
        _stmt.bindLong(1, hidden ? 1 : 0);
        // Starting at 2 keeps the ids from overwriting the flag bound at index 1.
        bindIds(_stmt, 2, ids);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * A Single over a query without arguments; the query runs on each subscribe and an empty table
     * gives an empty list.
     */
    private Single<List<ChannelTypeModel>> createListSingle(final String _sql) {
        // One statement serves every subscription and is released only through the Callable's
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<ChannelTypeModel>>() {
            @Override
            public List<ChannelTypeModel> call() {
                // Each subscription opens and closes its own cursor.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return readTypes(_cursor);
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
     * Runs at once the given SQL, which ends in "id in (", completed with one placeholder per id.
     */
    private List<ChannelTypeModel> queryByIds(final String _sqlStart, final Integer... ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(_sqlStart);
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        _stringBuilder.append(")");
        // The slot count equals ids.length, so the loop below fills every placeholder. For
        // example, ids (4, null, 9) gives id in (?,?,?), bound to 4, NULL and 9.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.length);
        int _argIndex = 1;
        // RoomSQLiteQuery is not a SupportSQLiteStatement, so bindIds cannot take it and its loop
        // is repeated here.
        for (Integer _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return readTypes(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds the ids from argument index start onward; a null id binds NULL and matches no row.
     */
    private static void bindIds(final SupportSQLiteStatement _stmt, final int start, final Integer... ids) {
        int _argIndex = start;
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
    }

    /**
     * Reads every row of the cursor into a new ChannelTypeModel, in cursor order.
     */
    private static List<ChannelTypeModel> readTypes(final Cursor _cursor) {
        // Column positions are looked up by name once per cursor, so SELECT * works whatever the
        // column order; a missing column throws IllegalArgumentException.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfWeigh = CursorUtil.getColumnIndexOrThrow(_cursor, "weigh");
        final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
        final List<ChannelTypeModel> _result = new ArrayList<ChannelTypeModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
            final ChannelTypeModel _item = new ChannelTypeModel();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setWeigh(_cursor.getInt(_cursorIndexOfWeigh));
            // Any nonzero stored value reads back as true.
            _item.setHidden(_cursor.getInt(_cursorIndexOfHidden) != 0);
            _result.add(_item);
        }
        return _result;
    }
}
