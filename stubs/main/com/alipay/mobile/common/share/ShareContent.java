// Stand-in for the share framework (outside code no registry serves): what the caller asks to share.
package com.alipay.mobile.common.share;

/**
 * Holds what is to be shared as plain properties; each setter stores its value as given and each
 * getter returns it.
 */
public class ShareContent {
    private String contentType;
    private String title;
    private String content;
    private String url;
    private String iconUrl;
    private String imgUrl;
    private byte[] image;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
