/*
 * Singleton that gathers app messages from several sources and keeps recent ones for later
 * encoding. init stores the context and callback and starts one background thread with a
 * MessageHandler. It then hands the shared MessageListenerAdapter to both notification services,
 * the registry and UriLoader, so every source funnels into that handler, which formats, caches and
 * forwards each message. encodeMessage later finds a cached message by id and encodes it. release
 * clears the callback and context, detaches the sources and stops the thread, while the cache
 * stays until clearMessages.
 */
package com.calrovia.ble.message;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.calrovia.ble.base.BleBaseManager;
import com.calrovia.ble.util.ResourceUtil;
import com.calrovia.ble.message.model.AppMessage;
import com.calrovia.ble.message.model.MessageParser;
import com.calrovia.ble.transfer.MessageRegistry;
import com.calrovia.ble.transfer.UriLoader;

import java.util.HashMap;
import java.util.Map;

public final class MessageManager extends BleBaseManager {

    private static MessageManager instance;
    private Context context;

    private MessageListener messageListener = new MessageListenerAdapter(this);
    /**
     * Keyed by boxed message ids, as stored by putMessage and looked up by getMessage and
     * encodeMessage.
     */
    private Map messageCache = new HashMap<>();
    private HandlerThread handlerThread = null;
    Handler handler = null;
    MessageCallback listener;

    @SuppressLint("UseSparseArrays")
    private MessageManager() {

    }

    public static MessageManager getInstance() {
        synchronized (MessageManager.class) {
            if (instance == null) {
                instance = new MessageManager();
            }
            return instance;
        }
    }


    /**
     * Falls back to the identifier when the lookup gives null or an empty string, so a title is
     * never blanked; if the lookup of "abc" yields "", the title stays "abc".
     */
    String localize(String resourceIdentifier) {
        String result = ResourceUtil.getLocalizedString(context, resourceIdentifier);
        if (result != null) {
            if (result.length() == 0) {
                return resourceIdentifier;
            }
            return result;
        }
        return resourceIdentifier;
    }

    // Disable and re-enable the notification listener component
    private void toggleNotificationService(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ComponentName cn = new ComponentName(context.getPackageName(), NotificationService.class.getName());
            // DONT_KILL_APP keeps the app process running while the component is disabled and then
            // enabled again; any failure is only printed.
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null when the cache is empty or has no entry for this id.
     */
    public AppMessage getMessage(int messageId) {
        if ((this.messageCache == null) || (this.messageCache.size() == 0)) {
            return null;
        }
        return (AppMessage) this.messageCache.get(messageId);
    }


    @SuppressLint("NewApi")
    public void release(Context context) {
        // The callback is cleared first, so messages still queued when the looper stops are
        // dropped by the handler's callback check.
        this.context = null;
        listener = null;
        try {
            MessageRegistry.release(context);
            MessageRegistry.setMessageListener(null);

            UriLoader.release(context);
            NotificationService.setPhoneMessageListener(null);
            NotificationAccessService.setPhoneMessageListener(null);
            if (handler != null) {
                // The handler runs on the handlerThread's looper, so this stops that thread;
                // quitSafely still handles messages that are already due.
                handler.getLooper().quitSafely();
                handler = null;
            }
            if (handlerThread != null) {
                handlerThread.quitSafely();
                handlerThread = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void init(Context context, MessageCallback listener) {
        this.context = context;
        this.listener = listener;
        // A repeated init starts no second thread; it only replaces the context and callback and
        // registers the sources again.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("MessageCentreHanlder");
            handlerThread.start();
            handler = new MessageHandler(this, handlerThread.getLooper());
        }
        NotificationService.setPhoneMessageListener(messageListener);
        toggleNotificationService(context);
        NotificationAccessService.setPhoneMessageListener(messageListener);
        MessageRegistry.register(context, handler);
        MessageRegistry.setMessageListener(messageListener);
        UriLoader.register(context, handler, messageListener);
    }

    public boolean putMessage(int messageId, AppMessage message) {
        if (this.messageCache == null) {
            return false;
        } else {
            this.messageCache.put(messageId, message);
            // Bound the cache by dropping the entry 300 ids older than the new one
            if (this.messageCache.size() > 300) {
                try {
                    // With 300 cached entries, adding id 400 makes 301 entries and removes id 100,
                    // keeping ids 101 to 400 when ids arrive consecutively.
                    int removeKey = messageId - 300;
                    this.messageCache.remove(removeKey);
                } catch (Exception e) {

                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }
    }

    public byte[][] encodeMessage(byte[] messageData) {
        if (this.messageCache == null) {
            return null;
        }
        if (this.messageCache.size() == 0) {
            return null;
        }

        // The id from the parser built over the incoming bytes selects the cached message; an
        // unknown id returns null.
        MessageParser messageParser = new MessageParser(messageData);

        AppMessage appMessage = (AppMessage) this.messageCache.get(messageParser.getMessageId());

        if (appMessage == null) {
            return null;
        }
        return messageParser.encode(appMessage);
    }

    /**
     * Only empties the cache; the background thread and the source registrations stay active.
     */
    public void clearMessages() {
        if (this.messageCache == null) {
            return;
        }

        this.messageCache.clear();
    }
}
