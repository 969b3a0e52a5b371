package com.dorvotro.iotms.db;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.support.annotation.Nullable;
import android.util.Log;

import com.template.apptemplate.component.utils.LogUtils;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;
import com.dorvotro.dao.RspBizData;
import com.dorvotro.dao.RspBizDataDao;
import com.dorvotro.iotms.application.CustomApplication;
import com.dorvotro.iotms.application.DbService;
import com.dorvotro.iotms.protocol.RspConfig;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.utils.SerializationUtils;

import de.greenrobot.dao.query.Query;

import java.io.Serializable;

public class DbBizService {
    private static final String TAG = "DbBizService";

    private static Context mContext;
    private static DbBizService mInstance;

    private DbBizService() {
    }

    /**
     * This lazy singleton has no locking, so it should be called from one thread. The application
     * context is taken once, on first creation.
     */
    public static DbBizService get() {
        if (mInstance == null) {
            mInstance = new DbBizService();
            if (mContext == null) {
                mContext = CustomApplication.get();
            }
        }
        return mInstance;
    }

    /**
     * CRUD Task, Get common response biz data.
     *
     * @param bizClass   biz class
     * @param contentId  content Id
     * @param type       type
     * @param businessId business id
     * @param callback   biz callback
     */
    public void getRspBizData(final Class bizClass, final String contentId, final int type,
                              final int businessId, BizCallback callback) {
        // Each call runs a new AsyncTask. The callback receives a result whose id is businessId
        // and which fails by default.
        DBTask dbTask = new DBTask(callback) {
            @Override
            protected BizResult doInBackground(Void... params) {

                BizResult result = new BizResult(businessId);
                result.setSucceed(false);

                RspBizDataDao noteDao = (RspBizDataDao)
                        DbService.getInstance().getNoteDao(RspBizData.class);
                Query<RspBizData> query = noteDao.queryBuilder()
                        .where(RspBizDataDao.Properties.Content_id.eq(contentId),
                                RspBizDataDao.Properties.Type.eq(type))
                        .build();
                RspBizData rspBizData = null;
                try {
                    // unique() throws when more than one row matches. That is caught, and the
                    // result then stays unsucceeded.
                    rspBizData = query.unique();
                } catch (RuntimeException e) {
                    LogUtils.i("DbService", "error: " + e.getMessage());
                }
                LogUtils.i("DbService", "rspBizData: " + rspBizData);
                if (null != rspBizData) {
                    // The result counts as succeeded once a row is found, even if the deserialized
                    // data is the wrong type and is left unset.
                    result.setSucceed(true);

                    LogUtils.d("not null", "not");
                    if (rspBizData.getData() != null) {
                        LogUtils.d("not null", "not2");
                    }

                    Serializable serializable = SerializationUtils.deserialize(rspBizData.getData());
                    // Data is attached only when it deserializes to bizClass, so a mismatched or
                    // null payload is dropped.
                    if (bizClass.isInstance(serializable)) {
                        result.setData(serializable);
                    }
                }

                return result;
            }
        };
        dbTask.execute();
    }

    /**
     * CRUD Task, save common response biz data.
     *
     * @param contentId    content Id
     * @param type         type
     * @param serializable data serializable
     */
    private void saveRspBizData(@Nullable final String contentId, final int type,
                                final Serializable serializable) {
        // This task has no callback, so the caller never learns whether the save succeeded.
        DBTask dbTask = new DBTask() {
            @Override
            protected BizResult doInBackground(Void... params) {
                // A null id lets the DAO assign the primary key; the table's unique index on content
                // id and type makes the save replace the row saved before under them.
                RspBizData bizData = new RspBizData(null, contentId, type,
                        SerializationUtils.serialize(serializable));
                try {
                    // Only SQLiteException is caught here. Any other runtime failure still escapes
                    // the task.
                    DbService.getInstance().saveNote(bizData, RspBizData.class);
                } catch (SQLiteException e) {
                    Log.e(TAG, "saveRspBizData e = " + e.getMessage());
                }
                return null;
            }
        };
        dbTask.execute();
    }

    /**
     * Save config to Db.
     *
     * @param rspConfig responding config
     */
    public void saveRspConfigToDb(RspConfig rspConfig) {
        saveRspBizData(String.valueOf(BizDataId.DbKey.CONFIG), BizDataId.DbKey.CONFIG, rspConfig);
    }

    /**
     * Get config from Db.
     *
     * @param callback callback
     */
    public void getRspConfigFromDb(BizCallback callback) {
        getRspBizData(RspConfig.class, String.valueOf(BizDataId.DbKey.CONFIG), BizDataId.DbKey.CONFIG,
                BizDataId.DbKey.CONFIG, callback);
    }

    /**
     * Save site list to Db.
     *
     * @param rspSiteList rsp site list
     */
    public void saveRspSiteList(RspSiteList rspSiteList) {
        saveRspBizData(String.valueOf(BizDataId.DbKey.SITE_LIST), BizDataId.DbKey.SITE_LIST,
                rspSiteList);
    }

    /**
     * Get site list from Db.
     *
     * @param callback callback
     */
    public void getRspSiteList(BizCallback callback) {
        // The content id is the key as a string, "102", together with the type 102.
        getRspBizData(RspSiteList.class, String.valueOf(BizDataId.DbKey.SITE_LIST),
                BizDataId.DbKey.SITE_LIST, BizDataId.DbKey.SITE_LIST, callback);
    }

}
