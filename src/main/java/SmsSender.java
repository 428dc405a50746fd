/*
 * Sends one text message to a list of addresses on its own thread through the Wireless Messaging
 * API, then reports the outcome in an alert. The constructor copies the addresses up to the first
 * null and starts the thread at once. run opens one connection named by the first address, sends a
 * separate message to each address, closes the connection and shows the alert.
 */
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender implements Runnable {
    Display display;
    String[] recipients;
    String text;

    public SmsSender(String[] dest, String text, Display display) {
        this.display = display;
        recipients = new String[dest.length];
        for (int i = 0; i < dest.length; i++) {
            if (dest[i] == null) break;
            System.out.println("dest str:" + dest[i]);
            recipients[i] = new String(dest[i]);
        }
        this.text = text;
        new Thread(this).start();
    }
    public final void run() {
        MessageConnection smsconn = null;
        Alert alert;
        Throwable failure = null;
        try {
            // The first entry is used both as the connection string and as the first address. With
            // an empty array this index fails, the Throwable is caught and smsconn stays null, so
            // no alert appears.
            smsconn = (MessageConnection) Connector.open(recipients[0]);
            for (int i = 0; i < recipients.length && recipients[i] != null; i++) {
                // Empty addresses are skipped rather than sent.
                if (recipients[i].length() == 0) continue;
                TextMessage txtmessage =
                    (TextMessage)smsconn.newMessage(MessageConnection.TEXT_MESSAGE);
                txtmessage.setAddress(recipients[i]);
                txtmessage.setPayloadText(text);
                smsconn.send(txtmessage);
            }
        } catch (Throwable t) {
            failure = t;
            System.out.println("Send caught: ");
            t.printStackTrace();
        } 

        if (smsconn != null) {
            try {
                smsconn.close();
                // Shown for two seconds once the connection has closed; "Msg Sent" only when every
                // send went out.
                alert = failure == null ? new Alert("Success", "Msg Sent", null, AlertType.INFO)
                        : new Alert("Failed", "Msg Not Sent", null, AlertType.ERROR);
                alert.setTimeout(2000);
                display.setCurrent(alert);
            } catch (IOException ioe) {
                System.out.println("Closing connection caught: ");
                ioe.printStackTrace();
            }
        }
    }
}
