/*
 * Maps LogBean objects to rows of the LOG_BEAN SQLite table for greenDAO, which calls these hooks
 * when it inserts, loads, refreshes or keys entities. Twenty-one columns are tied together by
 * position: the Properties ordinal, the column order in createTable, the statement bind index
 * (ordinal plus one) and the cursor index (offset plus ordinal) must all agree. Adding or moving a
 * field therefore means changing every one of these places. Each nullable field is skipped on
 * write and read back as null, while errorType and timeLong are primitives stored in NOT NULL
 * columns. The headers list is the one field that passes through headersConverter on both write
 * and read.
 */
package com.lemon.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lemon.accountagent.ali_log.LogBean;
import com.lemon.accountagent.util.StringConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOG_BEAN".
*/
public class LogBeanDao extends AbstractDao<LogBean, Long> {

    /**
     * createTable and dropTable spell the table name out in their own SQL strings rather than
     * using this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "LOG_BEAN";

    /**
     * Properties of entity LogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, the column's cursor index relative to offset and one
         * less than its bind index; only Id is flagged as primary key and maps to the _id column.
         * For example, Headers has ordinal 7, column HEADERS, bind index 8 and cursor index offset
         * + 7.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ErrorType = new Property(1, int.class, "errorType", false, "ERROR_TYPE");
        public final static Property LogTime = new Property(2, String.class, "logTime", false, "LOG_TIME");
        public final static Property LogTag = new Property(3, String.class, "logTag", false, "LOG_TAG");
        public final static Property LogData = new Property(4, String.class, "logData", false, "LOG_DATA");
        public final static Property URL = new Property(5, String.class, "URL", false, "URL");
        public final static Property Method = new Property(6, String.class, "Method", false, "METHOD");
        public final static Property Headers = new Property(7, String.class, "headers", false, "HEADERS");
        public final static Property UserAgent = new Property(8, String.class, "UserAgent", false, "USER_AGENT");
        public final static Property JsonBody = new Property(9, String.class, "jsonBody", false, "JSON_BODY");
        public final static Property Params = new Property(10, String.class, "params", false, "PARAMS");
        public final static Property RequestTime = new Property(11, String.class, "requestTime", false, "REQUEST_TIME");
        public final static Property CallBackData = new Property(12, String.class, "callBackData", false, "CALL_BACK_DATA");
        public final static Property ExceptionData = new Property(13, String.class, "exceptionData", false, "EXCEPTION_DATA");
        public final static Property Phone = new Property(14, String.class, "phone", false, "PHONE");
        public final static Property AppInfo = new Property(15, String.class, "appInfo", false, "APP_INFO");
        public final static Property PhoneBrand = new Property(16, String.class, "phoneBrand", false, "PHONE_BRAND");
        public final static Property PhoneModel = new Property(17, String.class, "phoneModel", false, "PHONE_MODEL");
        public final static Property AndroidSystemVersion = new Property(18, String.class, "androidSystemVersion", false, "ANDROID_SYSTEM_VERSION");
        public final static Property AndroidSDK = new Property(19, String.class, "androidSDK", false, "ANDROID_SDK");
        /**
         * TimeLong is a primitive long, so like ErrorType it has no null state and its column is
         * declared NOT NULL.
         */
        public final static Property TimeLong = new Property(20, long.class, "timeLong", false, "TIME_LONG");
    }

    /**
     * Turns the headers List<String> into one string for the HEADERS column and back again; the
     * same instance serves both bindValues overloads and both readEntity methods.
     */
    private final StringConverter headersConverter = new StringConverter();

    /**
     * Builds the DAO from a config alone with no owning session; DaoSession uses the two-argument
     * form instead.
     */
    public LogBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession passes its own cloned config here, so the identity scope this DAO uses belongs to
     * that session.
     */
    public LogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals noted on each line; declaring _id as
        // INTEGER PRIMARY KEY lets SQLite assign the row id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ERROR_TYPE\" INTEGER NOT NULL ," + // 1: errorType
                "\"LOG_TIME\" TEXT," + // 2: logTime
                "\"LOG_TAG\" TEXT," + // 3: logTag
                "\"LOG_DATA\" TEXT," + // 4: logData
                "\"URL\" TEXT," + // 5: URL
                "\"METHOD\" TEXT," + // 6: Method
                "\"HEADERS\" TEXT," + // 7: headers
                "\"USER_AGENT\" TEXT," + // 8: UserAgent
                "\"JSON_BODY\" TEXT," + // 9: jsonBody
                "\"PARAMS\" TEXT," + // 10: params
                "\"REQUEST_TIME\" TEXT," + // 11: requestTime
                "\"CALL_BACK_DATA\" TEXT," + // 12: callBackData
                "\"EXCEPTION_DATA\" TEXT," + // 13: exceptionData
                "\"PHONE\" TEXT," + // 14: phone
                "\"APP_INFO\" TEXT," + // 15: appInfo
                "\"PHONE_BRAND\" TEXT," + // 16: phoneBrand
                "\"PHONE_MODEL\" TEXT," + // 17: phoneModel
                "\"ANDROID_SYSTEM_VERSION\" TEXT," + // 18: androidSystemVersion
                "\"ANDROID_SDK\" TEXT," + // 19: androidSDK
                "\"TIME_LONG\" INTEGER NOT NULL );"); // 20: timeLong
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "LOG_BEAN", which avoids an error
        // when the table is absent; every stored row is lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement with one entity's fields at bind index ordinal + 1; a
     * null field is left unbound, which SQLite stores as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LogBean entity) {
        // The statement is reused across entities, so earlier values must be cleared first;
        // without this a null field would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound so SQLite picks a new row id, which updateKeyAfterInsert
        // then copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // errorType is a primitive int and is always bound, matching the NOT NULL ERROR_TYPE
        // column.
        stmt.bindLong(2, entity.getErrorType());
 
        String logTime = entity.getLogTime();
        if (logTime != null) {
            stmt.bindString(3, logTime);
        }
 
        String logTag = entity.getLogTag();
        if (logTag != null) {
            stmt.bindString(4, logTag);
        }
 
        String logData = entity.getLogData();
        if (logData != null) {
            stmt.bindString(5, logData);
        }
 
        String URL = entity.getURL();
        if (URL != null) {
            stmt.bindString(6, URL);
        }
 
        String Method = entity.getMethod();
        if (Method != null) {
            stmt.bindString(7, Method);
        }
 
        List<String> headers = entity.getHeaders();
        // A null list stores NULL; any non-null list, including an empty one, is stored as
        // whatever string headersConverter returns for it.
        if (headers != null) {
            stmt.bindString(8, headersConverter.convertToDatabaseValue(headers));
        }
 
        String UserAgent = entity.getUserAgent();
        if (UserAgent != null) {
            stmt.bindString(9, UserAgent);
        }
 
        String jsonBody = entity.getJsonBody();
        if (jsonBody != null) {
            stmt.bindString(10, jsonBody);
        }
 
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(11, params);
        }
 
        String requestTime = entity.getRequestTime();
        if (requestTime != null) {
            stmt.bindString(12, requestTime);
        }
 
        String callBackData = entity.getCallBackData();
        if (callBackData != null) {
            stmt.bindString(13, callBackData);
        }
 
        String exceptionData = entity.getExceptionData();
        if (exceptionData != null) {
            stmt.bindString(14, exceptionData);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(15, phone);
        }
 
        String appInfo = entity.getAppInfo();
        if (appInfo != null) {
            stmt.bindString(16, appInfo);
        }
 
        String phoneBrand = entity.getPhoneBrand();
        if (phoneBrand != null) {
            stmt.bindString(17, phoneBrand);
        }
 
        String phoneModel = entity.getPhoneModel();
        if (phoneModel != null) {
            stmt.bindString(18, phoneModel);
        }
 
        String androidSystemVersion = entity.getAndroidSystemVersion();
        if (androidSystemVersion != null) {
            stmt.bindString(19, androidSystemVersion);
        }
 
        String androidSDK = entity.getAndroidSDK();
        if (androidSDK != null) {
            stmt.bindString(20, androidSDK);
        }
        // timeLong is always bound, at index 21 for the last column, matching its NOT NULL
        // declaration.
        stmt.bindLong(21, entity.getTimeLong());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on Android's SQLiteStatement
     * directly; the two bodies must stay identical or rows written through one path would differ
     * from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LogBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getErrorType());
 
        String logTime = entity.getLogTime();
        if (logTime != null) {
            stmt.bindString(3, logTime);
        }
 
        String logTag = entity.getLogTag();
        if (logTag != null) {
            stmt.bindString(4, logTag);
        }
 
        String logData = entity.getLogData();
        if (logData != null) {
            stmt.bindString(5, logData);
        }
 
        String URL = entity.getURL();
        if (URL != null) {
            stmt.bindString(6, URL);
        }
 
        String Method = entity.getMethod();
        if (Method != null) {
            stmt.bindString(7, Method);
        }
 
        List<String> headers = entity.getHeaders();
        if (headers != null) {
            stmt.bindString(8, headersConverter.convertToDatabaseValue(headers));
        }
 
        String UserAgent = entity.getUserAgent();
        if (UserAgent != null) {
            stmt.bindString(9, UserAgent);
        }
 
        String jsonBody = entity.getJsonBody();
        if (jsonBody != null) {
            stmt.bindString(10, jsonBody);
        }
 
        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(11, params);
        }
 
        String requestTime = entity.getRequestTime();
        if (requestTime != null) {
            stmt.bindString(12, requestTime);
        }
 
        String callBackData = entity.getCallBackData();
        if (callBackData != null) {
            stmt.bindString(13, callBackData);
        }
 
        String exceptionData = entity.getExceptionData();
        if (exceptionData != null) {
            stmt.bindString(14, exceptionData);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(15, phone);
        }
 
        String appInfo = entity.getAppInfo();
        if (appInfo != null) {
            stmt.bindString(16, appInfo);
        }
 
        String phoneBrand = entity.getPhoneBrand();
        if (phoneBrand != null) {
            stmt.bindString(17, phoneBrand);
        }
 
        String phoneModel = entity.getPhoneModel();
        if (phoneModel != null) {
            stmt.bindString(18, phoneModel);
        }
 
        String androidSystemVersion = entity.getAndroidSystemVersion();
        if (androidSystemVersion != null) {
            stmt.bindString(19, androidSystemVersion);
        }
 
        String androidSDK = entity.getAndroidSDK();
        if (androidSDK != null) {
            stmt.bindString(20, androidSDK);
        }
        stmt.bindLong(21, entity.getTimeLong());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key at offset + 0 and returns null when _id is NULL; offset lets
        // this row's columns start partway along a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LogBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the LogBean constructor, whose parameters follow the same
        // column order. Each nullable column is checked with isNull first, so a NULL comes back as
        // null rather than a converted value, and HEADERS text is turned back into a list by
        // headersConverter. errorType and timeLong are read without a check because their columns
        // are NOT NULL.
        LogBean entity = new LogBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // errorType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logTag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logData
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // URL
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Method
            cursor.isNull(offset + 7) ? null : headersConverter.convertToEntityProperty(cursor.getString(offset + 7)), // headers
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // UserAgent
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // jsonBody
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // params
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // requestTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // callBackData
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // exceptionData
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // phone
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // appInfo
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // phoneBrand
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // phoneModel
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // androidSystemVersion
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // androidSDK
            cursor.getLong(offset + 20) // timeLong
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LogBean entity, int offset) {
        // Overwrites an existing entity from the row instead of allocating a new one; all 21
        // fields are set, at the same indexes as the constructor call above, so no stale value
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setErrorType(cursor.getInt(offset + 1));
        entity.setLogTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setURL(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMethod(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Only a non-NULL HEADERS value is passed to headersConverter; a NULL gives a null list,
        // mirroring the write side in bindValues.
        entity.setHeaders(cursor.isNull(offset + 7) ? null : headersConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setUserAgent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJsonBody(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setParams(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRequestTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCallBackData(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExceptionData(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPhone(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAppInfo(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPhoneBrand(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPhoneModel(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAndroidSystemVersion(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAndroidSDK(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTimeLong(cursor.getLong(offset + 20));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LogBean entity, long rowId) {
        // After an insert, copies the SQLite row id into the entity so later updates and deletes
        // can find it by key; inserting an entity with a null id into an empty table gives row id
        // 1, and getId then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LogBean entity) {
        // Returns null for a null entity instead of throwing, and also null for an entity that has
        // no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LogBean entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert; greenDAO's save
        // relies on this to choose between update and insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on this table, both of which locate the row
        // through the key from getKey.
        return true;
    }

}
