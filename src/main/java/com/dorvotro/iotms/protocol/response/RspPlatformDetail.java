/*
 * Nests the image address three levels deep, data then artwork then url, each level a separate
 * bean. Any level left unset is null, so a reader reaching url must check data and artwork first.
 */
package com.dorvotro.iotms.protocol.response;

/**
 * The platform's detail; artwork.url is the absolute URL of its artwork image.
 */
public class RspPlatformDetail {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ArtworkBean artwork;

        public ArtworkBean getArtwork() {
            return artwork;
        }

        public void setArtwork(ArtworkBean artwork) {
            this.artwork = artwork;
        }

        public static class ArtworkBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
