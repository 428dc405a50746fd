/* Stand-in for the phone's SMS network, which can't be had here: it prints each sent message. */
import java.io.IOException;
import java.util.Date;
import java.util.Map;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorAdapter;

/**
 * Registered with MicroEmulator by "--impl SmsNetwork": Connector.open("sms://...") then gives
 * a connection whose send prints one line, "SMS to address: text", to standard output, or throws
 * IllegalArgumentException for an address that is not a phone number.
 */
public class SmsNetwork extends ConnectorAdapter implements ImplementationInitialization {

    public void registerImplementation(Map parameters) {
        ImplFactory.registerGCF("sms", this);
    }

    public void notifyMIDletStart() {
    }

    public void notifyMIDletDestroyed() {
    }

    public Connection open(String name, int mode, boolean timeouts) {
        return new SmsConnection();
    }

    static class SmsConnection implements MessageConnection {

        public Message newMessage(String type) {
            return new SmsText();
        }

        public void send(Message message) {
            if (!message.getAddress().matches("sms://\\+?[0-9]+(:[0-9]+)?")) {
                throw new IllegalArgumentException("Invalid address " + message.getAddress());
            }
            System.out.println("SMS to " + message.getAddress() + ": " + ((TextMessage) message).getPayloadText());
        }

        public void close() {
        }

        public Message newMessage(String type, String address) {
            return null;
        }

        public int numberOfSegments(Message message) {
            return 0;
        }

        public Message receive() throws IOException {
            return null;
        }

        public void setMessageListener(MessageListener listener) {
        }
    }

    static class SmsText implements TextMessage {

        private String address;
        private String text;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }

        public Date getTimestamp() {
            return null;
        }
    }
}
