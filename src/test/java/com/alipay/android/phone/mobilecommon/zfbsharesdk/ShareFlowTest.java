/*
 * Drives ZfbShareAction against the fake ZfbApp and checks three things: the extras of the request
 * it starts, the refusals reported to the ShareService listener, and the replies handled by
 * ShareEntryActivity. setUp registers a fresh recording listener through the framework context
 * before each test, and tearDown removes that context. Most tests choose an installed version and
 * share-API flag with ZfbApp.install before sharing. The helper share returns the started intent,
 * or null when nothing was sent.
 */
package com.alipay.android.phone.mobilecommon.zfbsharesdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.share.sdk.Constant;
import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.pelrilia.anzhener.android.apshare.ShareEntryActivity;
import com.zfb.app.ZfbApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Sharing to the ZFB app, its refusals, its reply, and opening it. */
@RunWith(RobolectricTestRunner.class)
public class ShareFlowTest {
    /**
     * An arbitrary share type; the listener echoes it, which shows it is passed through unchanged.
     */
    private static final int SHARE_TYPE = 2048;
    /**
     * Each listener call is recorded as a line of the form "complete <type>" or "exception <type>
     * <status> <message>".
     */
    private final List<String> heard = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShareService shareService = new ShareService();
        shareService.setShareActionListener(new ShareService.ShareActionListener() {
            @Override
            public void onComplete(int shareType) {
                heard.add("complete " + shareType);
            }

            @Override
            public void onException(int shareType, ShareException e) {
                heard.add("exception " + shareType + " " + e.getStatusCode() + " " + e.getMessage());
            }
        });
        MicroApplicationContext context = new MicroApplicationContext();
        context.registerService(ShareService.class.getName(), shareService);
        LauncherApplicationAgent.getInstance().setMicroApplicationContext(context);
    }

    @After
    public void tearDown() {
        // The agent is a singleton, so the context would otherwise outlive this test class.
        LauncherApplicationAgent.getInstance().setMicroApplicationContext(null);
    }

    /**
     * Every share here has a title, a description and a page URL; tests set the image and
     * thumbnail fields themselves.
     */
    private static ShareContent content(String type) {
        ShareContent content = new ShareContent();
        content.setContentType(type);
        content.setTitle("Title");
        content.setContent("Description");
        content.setUrl("https://example.com/page");
        return content;
    }

    private Intent share(ShareContent content, boolean sceneSession) {
        // Shares are made with app id "app-id", and sceneSession is passed through unchanged.
        ZfbShareAction.shareWebPageMessage(app, content, "app-id", SHARE_TYPE, sceneSession);
        return ZfbApp.takeStarted();
    }

    /**
     * A 3 by 2 PNG, so its size can be checked after the bytes make the trip into the request.
     */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * The thumbnail URL comes from the icon URL first, then the image URL. When neither is set,
     * the image bytes go in as thumbnail data.
     */
    @Test
    public void webPageReachesTheZfbAppWithThumbnailByPrecedence() {
        ZfbApp.install(90, true);
        ShareContent content = content("url");
        content.setIconUrl("https://example.com/icon.png");
        content.setImgUrl("https://example.com/img.png");
        content.setImage(new byte[]{1, 2, 3});
        Intent request = share(content, true);
        assertEquals(Constant.ZFB_SHARE_ACTION, request.getAction());
        assertEquals(Constant.ZFB_PACKAGE_NAME, request.getPackage());
        assertEquals(app.getPackageName(), request.getStringExtra(Constant.EXTRA_PACKAGE_NAME));
        assertEquals("app-id", request.getStringExtra(Constant.EXTRA_APP_ID));
        assertEquals(Constant.COMMAND_SEND_MESSAGE, request.getIntExtra(Constant.EXTRA_COMMAND_TYPE, 0));
        // The transaction is "webpage" followed by the millisecond timestamp, as ShareUtilsTest
        // shows for buildTransaction.
        assertTrue(request.getStringExtra(Constant.EXTRA_BASEREQ_TRANSACTION).matches("webpage\\d+"));
        assertEquals("Title", request.getStringExtra(Constant.EXTRA_MESSAGE_TITLE));
        assertEquals("Description", request.getStringExtra(Constant.EXTRA_MESSAGE_DESCRIPTION));
        assertEquals(APMediaMessage.IMediaObject.TYPE_WEBPAGE, request.getIntExtra(Constant.EXTRA_MESSAGE_OBJECT_TYPE, 0));
        assertEquals("https://example.com/page", request.getStringExtra(Constant.EXTRA_WEBPAGE_URL));
        assertEquals("https://example.com/icon.png", request.getStringExtra(Constant.EXTRA_MESSAGE_THUMB_URL));
        assertEquals(0, request.getIntExtra(Constant.EXTRA_SEND_MESSAGE_SCENE, -1));

        ZfbApp.install(80, true);
        // With the icon removed, the image URL becomes the thumbnail.
        content.setIconUrl(null);
        request = share(content, false);
        assertEquals("https://example.com/img.png", request.getStringExtra(Constant.EXTRA_MESSAGE_THUMB_URL));
        assertEquals(1, request.getIntExtra(Constant.EXTRA_SEND_MESSAGE_SCENE, -1));

        // An empty image URL counts as missing: no thumbnail URL is sent, and the three image
        // bytes go in as thumbnail data.
        content.setImgUrl("");
        request = share(content, false);
        assertNull(request.getStringExtra(Constant.EXTRA_MESSAGE_THUMB_URL));
        assertArrayEquals(new byte[]{1, 2, 3}, request.getByteArrayExtra(Constant.EXTRA_MESSAGE_THUMB_DATA));
        // A successful send calls nothing on the listener; only a reply does.
        assertTrue(heard.isEmpty());
    }

    @Test
    public void imageGoesByUrlBeforeBytesAndBytesArriveAsImageData() {
        ZfbApp.install(80, true);
        ShareContent content = content("IMAGE_URL");
        content.setImgUrl("https://example.com/img.png");
        content.setImage(png());
        Intent request = share(content, false);
        assertTrue(request.getStringExtra(Constant.EXTRA_BASEREQ_TRANSACTION).matches("image\\d+"));
        assertEquals(APMediaMessage.IMediaObject.TYPE_IMAGE, request.getIntExtra(Constant.EXTRA_MESSAGE_OBJECT_TYPE, 0));
        assertEquals("https://example.com/img.png", request.getStringExtra(Constant.EXTRA_IMAGE_URL));
        // With a URL present, no image bytes are sent.
        assertNull(request.getByteArrayExtra(Constant.EXTRA_IMAGE_DATA));

        content.setContentType("image_byte");
        content.setImgUrl(null);
        request = share(content, false);
        assertNull(request.getStringExtra(Constant.EXTRA_IMAGE_URL));
        byte[] data = request.getByteArrayExtra(Constant.EXTRA_IMAGE_DATA);
        // Decoding gives the 3 by 2 image back, so the bytes that arrive are a valid image of the
        // same size.
        Bitmap image = BitmapFactory.decodeByteArray(data, 0, data.length);
        assertEquals(3, image.getWidth());
        assertEquals(2, image.getHeight());

        content.setImage(null);
        // An image share without a URL or bytes is dropped before anything starts.
        assertNull("an image share without an image is not sent", share(content, false));
    }

    @Test
    public void refusalsReachTheListenerAndNothingIsSent() {
        ZfbApp.install(80, true);
        // Three refusals: null content, share type 0 and an empty app id. Each reports status 1003
        // with a null message, and share type 0 is reported as 0.
        ZfbShareAction.shareWebPageMessage(app, null, "app-id", SHARE_TYPE, false);
        ZfbShareAction.shareWebPageMessage(app, content("url"), "app-id", 0, false);
        ZfbShareAction.shareWebPageMessage(app, content("url"), "", SHARE_TYPE, false);
        assertEquals(List.of("exception " + SHARE_TYPE + " 1003 null", "exception 0 1003 null",
                "exception " + SHARE_TYPE + " 1003 null"), heard);
        assertNull(ZfbApp.takeStarted());
        heard.clear();

        // Version 84 refuses a non-session share with status 0 and its own message, while version
        // 80 accepted the same share above.
        ZfbApp.install(84, true);
        assertNull(share(content("url"), false));
        assertEquals(List.of("exception " + SHARE_TYPE + " 0 \u652f\u4ed8\u5b9d\u7248\u672c\u4e0d\u652f\u6301\u751f\u6d3b\u5708\u5206\u4eab"), heard);
    }

    @Test
    public void refusesWhenTheZfbAppIsMissingOrLacksTheShareApi() {
        // Nothing is installed yet; next, the app is installed without the share API. The two
        // refusals report status 0 with different messages.
        assertNull(share(content("url"), true));
        ZfbApp.install(80, false);
        assertNull(share(content("url"), true));
        assertEquals(List.of("exception " + SHARE_TYPE + " 0 \u652f\u4ed8\u5b9d\u672a\u5b89\u88c5",
                "exception " + SHARE_TYPE + " 0 \u652f\u4ed8\u5b9d\u7248\u672c\u4e0d\u652f\u6301\u5206\u4eab"), heard);
    }

    @Test
    public void replyReachesTheListenerAndTheActivityFinishes() {
        ZfbApp.install(80, true);
        Intent request = share(content("url"), true);
        // Creating the activity with the reply delivers it. An OK code of 0 gives "complete", and
        // the activity then finishes.
        ActivityController<ShareEntryActivity> controller =
                Robolectric.buildActivity(ShareEntryActivity.class, ZfbApp.reply(request, 0)).create();
        assertTrue(controller.get().isFinishing());
        // Later replies reach the same activity through newIntent: -2 gives status 1001, -4 gives
        // 1002 and -3 gives 1003, each with its own message.
        controller.newIntent(ZfbApp.reply(request, -2));
        controller.newIntent(ZfbApp.reply(request, -4));
        controller.newIntent(ZfbApp.reply(request, -3));
        // A null response is reported as status 1003 with a null message.
        controller.get().onResp(null);
        assertEquals(List.of("complete " + SHARE_TYPE, "exception " + SHARE_TYPE + " 1001 \u53d1\u9001\u53d6\u6d88",
                "exception " + SHARE_TYPE + " 1002 \u6743\u9650\u9a8c\u8bc1\u5931\u8d25",
                "exception " + SHARE_TYPE + " 1003 \u53d1\u9001\u5931\u8d25", "exception " + SHARE_TYPE + " 1003 null"), heard);
    }

    @Test
    public void intentWithoutAReplyIsNotHandled() {
        // An intent without a command type is not handled, so the activity stays open and the
        // listener hears nothing.
        assertFalse(Robolectric.buildActivity(ShareEntryActivity.class, new Intent(app, ShareEntryActivity.class))
                .create().get().isFinishing());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void openZfbAppStartsItsLaunchIntent() {
        // Not installed, so there is no launch intent and the call returns false.
        assertFalse(APAPIFactory.createZFBApi(app, "app-id", true).openZFBApp());
        ZfbApp.install(80, false);
        // An app without the share API can still be opened; the started intent targets its
        // launcher component.
        assertTrue(APAPIFactory.createZFBApi(app, "app-id", true).openZFBApp());
        Intent started = ZfbApp.takeStarted();
        assertNotNull(started);
        assertEquals(ZfbApp.LAUNCHER, started.getComponent());
    }
}
