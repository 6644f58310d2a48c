/*
 * One-shot RSS reader. fetch starts a thread that runs run, which opens the URL with five-second
 * connect and read timeouts, walks the XML with a pull parser and stores the trimmed text of the
 * first description inside an item. Callers poll the volatile fetching flag and call
 * getDescription once it is false.
 */
package com.selretix.sdarcastrology.helpers;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads an RSS feed on its own thread and keeps the description of its first item. fetching stays
 * true until the read has ended, successfully or not.
 */
public class RssFeedReader implements Runnable {

    private final String url;
    /**
     * Keeps its initial value when the read fails or no item has a description.
     */
    private String description = "";
    /**
     * Volatile, so a polling thread sees the reader thread's change. description is written before
     * this flag is cleared, so it is visible once false is read.
     */
    public volatile boolean fetching = true;

    public RssFeedReader(String url) {
        this.url = url;
    }

    public void fetch() {
        new Thread(this).start();
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            InputStream stream = connection.getInputStream();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(stream, null);
            // A description outside any item, such as the channel's own, is skipped until the
            // first item tag is seen.
            boolean inItem = false;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("item")) {
                        inItem = true;
                    } else if (inItem && parser.getName().equals("description")) {
                        // nextText returns the element's text. The loop then stops, so later items
                        // are never read.
                        description = parser.nextText().trim();
                        break;
                    }
                }
                event = parser.next();
            }
            stream.close();
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so a timeout or a parse error still clears the flag and releases a
            // waiting caller.
            fetching = false;
        }
    }
}
