/*
 * Turns response items of several kinds into uniform pairs of a time label and a float value.
 * Record items get an HH:mm label from their RFC reported_at time through TimeUtils. Statement
 * items get a label from DateUtils, built from their type and a period or update time. getPoint
 * picks the constructor by runtime type, and convert applies getPoint to every element of a raw
 * list.
 */
package com.dorvotro.iotms.analyse;

import com.dorvotro.iotms.protocol.response.RspRecordCompareSite;
import com.dorvotro.iotms.protocol.response.RspRecordCompareTime;
import com.dorvotro.iotms.protocol.response.RspRecordList;
import com.dorvotro.iotms.protocol.response.RspStatementCompareSite;
import com.dorvotro.iotms.protocol.response.RspStatementCompareTime;
import com.dorvotro.iotms.protocol.response.RspStatementList;
import com.dorvotro.iotms.utils.AppUtils;
import com.dorvotro.iotms.utils.DateUtils;
import com.dorvotro.iotms.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class Point {

    /**
     * A display label, not a parseable time: its format depends on which constructor built the
     * point.
     */
    public String mTime;
    /**
     * Held as float, so every double value from the beans is narrowed and keeps only about seven
     * significant digits.
     */
    public float mValue;

    public Point(String time, double value) {
        this.mTime = time;
        this.mValue = (float) value;

    }

    public Point(RspStatementCompareSite.DataBean.SiteBean data) {
        mTime = DateUtils.formatTime(data.getType(), data.getStatement_period());
        mValue = (float) data.getValue();
    }

    public Point(RspRecordCompareSite.DataBean.SiteBean data) {
        mTime = TimeUtils.getHHmmFromRFC(data.getReported_at());
        mValue = (float) data.getValue();
    }

    public Point(RspStatementList.DataBean data) {
        // Unlike the compare-site and compare-time statement items, this one labels by updated_at
        // rather than statement_period.
        mTime = DateUtils.formatTime(data.getType(), data.getUpdated_at());
        mValue = (float) data.getValue();
    }

    public Point(RspRecordList.DataBean data) {
        mTime = TimeUtils.getHHmmFromRFC(data.getReported_at());
        mValue = (float) data.getValue();
    }

    public Point(RspRecordCompareTime.DataBean.DayBean data) {
        mTime = TimeUtils.getHHmmFromRFC(data.getReported_at());
        mValue = (float) data.getValue();
    }

    public Point(RspStatementCompareTime.DataBean.DayBean data) {
        mTime = DateUtils.formatTime(data.getType(), data.getStatement_period());
        mValue = (float) data.getValue();
    }

    /**
     * The instanceof checks run in this order, and the first match wins. A null item fails every
     * check, as does any other type.
     */
    public static Point getPoint(Object item) {
        Point point;
        if (item instanceof RspStatementCompareSite.DataBean.SiteBean) {
            RspStatementCompareSite.DataBean.SiteBean data = (RspStatementCompareSite.DataBean.SiteBean) item;
            point = new Point(data);
        } else if (item instanceof RspRecordList.DataBean) {
            RspRecordList.DataBean data = (RspRecordList.DataBean) item;
            point = new Point(data);
        } else if (item instanceof RspStatementList.DataBean) {
            RspStatementList.DataBean data = (RspStatementList.DataBean) item;
            point = new Point(data);
        } else if (item instanceof RspRecordCompareSite.DataBean.SiteBean) {
            RspRecordCompareSite.DataBean.SiteBean data = (RspRecordCompareSite.DataBean.SiteBean) item;
            point = new Point(data);
        } else if (item instanceof RspRecordCompareTime.DataBean.DayBean) {
            RspRecordCompareTime.DataBean.DayBean data = (RspRecordCompareTime.DataBean.DayBean) item;
            point = new Point(data);
        } else if (item instanceof RspStatementCompareTime.DataBean.DayBean) {
            RspStatementCompareTime.DataBean.DayBean data = (RspStatementCompareTime.DataBean.DayBean) item;
            point = new Point(data);
        } else {
            // Unknown items become a blank point instead of throwing, so the output lines up one
            // to one with the input.
            point = new Point("", 0);
        }

        return point;
    }

    /**
     * Returns a new list each call, with one point per element, in input order. An empty input
     * gives an empty list.
     */
    public static ArrayList<Point> convert(List recordList) {
        ArrayList<Point> points = new ArrayList<>();
        if (!AppUtils.isCollectionEmpty(recordList)) {
            for (int i = 0; i < recordList.size(); i++) {

                Object item = recordList.get(i);
                points.add(Point.getPoint(item));
            }
        }
        return points;
    }
}
