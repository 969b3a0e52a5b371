/*
 * The current user's account in a data wrapper with ten fields: identity, contact details, role
 * and permission names, a site count and a role type. Both the outer class and DataBean implement
 * Serializable, and every field is a String or an int, so the whole object can go through
 * SerializationUtils.serialize without its IllegalArgumentException. Neither class declares a
 * serialVersionUID, so Java computes one from the class shape. Adding, removing or retyping a
 * field changes it, and bytes written before the change make SerializationUtils.deserialize return
 * null.
 */
package com.dorvotro.iotms.protocol.response;

import java.io.Serializable;

/**
 * The logged-in user's account; created_at is an RFC time.
 */
public class RspUserInfo implements Serializable {

    /**
     * Null until set. As a field of a Serializable class it must itself be Serializable, which
     * DataBean is.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable. Writing the outer object writes this one too, and a nested type that
     * is not serializable would make writeObject throw.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String username;
        private String avatar;
        private String realname;
        private String mobile;
        /**
         * Stays a string here, so it must be parsed wherever a date is needed.
         */
        private String created_at;
        private String role_name;
        private String permission_name;
        /**
         * site_count and role_type default to 0 when never set, so a 0 cannot be told apart from
         * an absent value.
         */
        private int site_count;
        private int role_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getPermission_name() {
            return permission_name;
        }

        public void setPermission_name(String permission_name) {
            this.permission_name = permission_name;
        }

        public int getSite_count() {
            return site_count;
        }

        public void setSite_count(int site_count) {
            this.site_count = site_count;
        }

        public int getRole_type() {
            return role_type;
        }

        public void setRole_type(int role_type) {
            this.role_type = role_type;
        }
    }
}
