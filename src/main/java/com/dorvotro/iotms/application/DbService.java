/*
 * Wraps the shared greenDAO session in a singleton that picks a DAO by entity class and offers
 * load, query, save and delete helpers. Every helper first asks getNoteDao for the DAO. Only
 * RspBizData is mapped, so for any other class the reads return null, saveNote returns -1 and the
 * other writes do nothing.
 */
package com.dorvotro.iotms.application;

import android.content.Context;

import com.dorvotro.dao.DaoSession;
import com.dorvotro.dao.RspBizData;

import de.greenrobot.dao.AbstractDao;

import java.util.List;

public class DbService {
    private static final String TAG = DbService.class.getSimpleName();
    private static DbService instance;
    private static Context appContext;
    private DaoSession mDaoSession;

    private DbService(){

    }
    /**
     * 获取DbService单例
     */
    public static DbService getInstance() {
        // The first call takes the application instance as its context and fetches the shared
        // session, so CustomApplication must already have been created by then.
        if (instance == null) {
            instance = new DbService();
            if (appContext == null){
                appContext = CustomApplication.get();
            }
            instance.mDaoSession = CustomApplication.getDaoSession(appContext);
        }
        return instance;
    }

    /**
     * 根据id主键查询某个note信息
     */
    public <T,K> T loadNote(K key, Class<T> classType) {
        AbstractDao<T, K> noteDao = getNoteDao(classType);
        return noteDao != null ? noteDao.load(key) : null;
    }

    /**
     * 获取不同表的Dao对象
     */
    public <T> AbstractDao getNoteDao(Class<T> entityType) {
        AbstractDao result = null;
        // Reads the singleton's session; because the constructor is private, callers reach this
        // method only through getInstance.
        if (instance.mDaoSession != null) {
            if (entityType == RspBizData.class) {
                result = instance.mDaoSession.getRspBizDataDao();
            }
        }
        return result;
    }

    public <T>List<T> loadAllBizData(Class<T> classType){
        AbstractDao<T, ?> noteDao = getNoteDao(classType);
        return noteDao != null ? noteDao.loadAll() : null;
    }

    /**
     * 按条件查询note信息
     */
    public <T> List<T> queryNote(Class<T> classType, String sql, String ...args) {
        AbstractDao<T, ?> noteDao = getNoteDao(classType);
        // The sql is passed to queryRaw as the part that follows the DAO's own select, and args
        // are bound to its placeholders.
        return noteDao != null ? noteDao.queryRaw(sql, args) : null;
    }

    /**
     * 添加某个note信息
     */
    public <T> long saveNote(T entity, Class<T> entityType) {
        AbstractDao<T, ?> noteDao = getNoteDao(entityType);
        // insertOrReplace overwrites an existing row with the same key and returns the row id.
        return noteDao != null ? noteDao.insertOrReplace(entity) : -1;
    }

    /**
     * 添加数据list到数据库
     * @param list
     * @param <T>
     */
    public <T> void saveNoteLists(final List<T> list, Class<T> entityType){
        // A null or empty list returns before any DAO lookup.
        if (list != null && !list.isEmpty()){
            final AbstractDao<T, ?> noteDao = getNoteDao(entityType);
            if (noteDao != null) {
                // All inserts run in one transaction, so an exception leaves none of them stored;
                // if the list holds duplicate keys, the last entry wins.
                noteDao.getSession().runInTx(() -> {
                    for (int i=0; i<list.size(); i++) {
                        T t = list.get(i);
                        noteDao.insertOrReplace(t);
                    }
                });
            }
        }
    }

    /**
     * delete all note
     */
    public <T> void deleteAllNote(Class<T> classType){
        AbstractDao<T, ?> noteDao = getNoteDao(classType);
        if (noteDao != null){
            noteDao.deleteAll();
        }
    }

    /**
     * 删除某个note信息
     */
    public <T> void deleteNote(long id, Class<T> classType) {
        AbstractDao<T, Long> noteDao = getNoteDao(classType);
        if (noteDao != null) {
            noteDao.deleteByKey(id);
        }
    }

    /**
     * 删除某个note实体
     */
    public <T> void deleteNote(T t, Class<T> classType) {
        AbstractDao<T, ?> noteDao = getNoteDao(classType);
        if (noteDao != null) {
            noteDao.delete(t);
        }
    }

    /**
     * 根据ids删除某些note信息
     */
    public <T> void deleteNoteByIds(List<Long> ids, Class<T> classType) {
        // All the ids are deleted within one transaction.
        AbstractDao<T, Long> noteDao = getNoteDao(classType);
        if (noteDao != null) {
            noteDao.deleteByKeyInTx(ids);
        }
    }
}
