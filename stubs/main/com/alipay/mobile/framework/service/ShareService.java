// Stand-in for the app framework (outside code no registry serves): holds the share framework's listener.
package com.alipay.mobile.framework.service;

import com.alipay.mobile.common.share.ShareException;

public class ShareService {
    public interface ShareActionListener {
        void onComplete(int shareType);

        void onException(int shareType, ShareException exception);
    }

    private ShareActionListener shareActionListener;

    public ShareActionListener getShareActionListener() {
        return shareActionListener;
    }

    public void setShareActionListener(ShareActionListener shareActionListener) {
        this.shareActionListener = shareActionListener;
    }
}
