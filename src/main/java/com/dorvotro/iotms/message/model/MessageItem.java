/*
 * Holds one notification for the message list and detail views, filled from either a list or a
 * detail response bean by the two convert methods. Its title is the search text. The read flag can
 * be changed after loading, so an item already in the list can be marked read later.
 */
package com.dorvotro.iotms.message.model;

import com.dorvotro.iotms.protocol.response.RspNotificationDetail;
import com.dorvotro.iotms.protocol.response.RspNotificationList;
import com.dorvotro.iotms.select.SearchData;
import com.dorvotro.iotms.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息实例
 */
public class MessageItem implements Serializable, SearchData {
    String mTitle;              //标题
    /**
     * Filled from the bean's creation time.
     */
    String mTime;               //时间
    /**
     * Filled from the bean's update time.
     */
    String mDate;               //日期
    String mContent;            //内容
    boolean mIsRead;            //是否已读
    /**
     * Used by setRead to find the message and by the delete request to name it.
     */
    int mId;        //ID

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getContent() {
        return mContent;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setRead(boolean read) {
        mIsRead = read;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }


    /**
     * 数据转换
     *
     * @param dataBeanList
     * @return
     */
    public static ArrayList<MessageItem> convert(List<RspNotificationList.DataBean> dataBeanList) {
        // Always returns a list, never null: an input that AppUtils.isCollectionEmpty reports as
        // empty gives an empty list. Each bean becomes one item, in the same order, with
        // created_at as the time and updated_at as the date.
        ArrayList<MessageItem> messages = new ArrayList<>();
        if (!AppUtils.isCollectionEmpty(dataBeanList)) {
            for (RspNotificationList.DataBean dataBean : dataBeanList) {
                MessageItem msg = new MessageItem();
                msg.setTime(dataBean.getCreated_at());
                msg.setTitle(dataBean.getTitle());
                msg.setDate(dataBean.getUpdated_at());
                msg.setContent(dataBean.getContent());
                msg.setRead(dataBean.isRead());
                msg.setId(dataBean.getId());
                messages.add(msg);
            }
        }
        return messages;
    }

    /**
     * 数据转换
     *
     * @param dataBean
     * @return
     */
    public static MessageItem convert(RspNotificationDetail.DataBean dataBean) {
        // Returns null for a null bean. The title is filled from the content.
        MessageItem msg = null;
        if (dataBean != null) {
            msg = new MessageItem();
            msg.setTime(dataBean.getCreated_at());
            msg.setTitle(dataBean.getContent());
            msg.setDate(dataBean.getUpdated_at());
            msg.setContent(dataBean.getContent());
            msg.setRead(dataBean.isRead());
            msg.setId(dataBean.getId());
        }
        return msg;
    }

    /**
     * Search matches the title, which for an item converted from a detail bean is its content.
     */
    @Override
    public String getSearchContent() {
        return getTitle();
    }
}
