/*
 * A flat list of parameter descriptions, each with display strings and two boolean flags. Entries
 * carry no site id, so the list alone does not show which site or pair of sites it was requested
 * for.
 */
package com.dorvotro.iotms.protocol.response;

import java.util.List;

/**
 * Parameters of one site, or those two sites share.
 */
public class RspSiteParamList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String symbol;
        private String alias;
        /**
         * Both flags are primitives and read false when never set, so an unset flag is the same as
         * a false one.
         */
        private boolean signed;
        private boolean instant;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public boolean isSigned() {
            return signed;
        }

        public void setSigned(boolean signed) {
            this.signed = signed;
        }

        public boolean isInstant() {
            return instant;
        }

        public void setInstant(boolean instant) {
            this.instant = instant;
        }
    }
}
