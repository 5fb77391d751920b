// Stand-in for the app's backend (not available here): the SMS/e-mail sender. Nothing is sent; each code is kept so a run can read the last one.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the SMS (and e-mail) gateway the backend would use. {@link #send} records the
 * message; {@link #lastCode(String)} returns the last code sent to a phone number (the number as the
 * app sends it in {@code phoneNumber}, without area code). Thread-safe.
 */
public final class SmsSender {

    /** One sent message. {@code target} is a phone number or an e-mail address. */
    public static final class Message {
        public final String areaCode;
        public final String target;
        public final String code;
        public final long sentAtMillis;

        Message(String areaCode, String target, String code, long sentAtMillis) {
            this.areaCode = areaCode;
            this.target = target;
            this.code = code;
            this.sentAtMillis = sentAtMillis;
        }

        @Override
        public String toString() {
            return "Message(areaCode=" + areaCode + ", target=" + target + ", code=" + code + ")";
        }
    }

    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Message> sent = new ArrayList<>();
    private volatile boolean printToStdout;

    /** When on, every code is also printed to stdout (handy when the server runs from main). */
    public void setPrintToStdout(boolean on) {
        this.printToStdout = on;
    }

    /** Records a code sent to a phone number. */
    public synchronized void send(String areaCode, String phoneNumber, String code) {
        lastCodes.put(key(phoneNumber), code);
        sent.add(new Message(areaCode, phoneNumber, code, System.currentTimeMillis()));
        if (printToStdout) {
            System.out.println("[sms] +" + (areaCode == null ? "" : areaCode) + " " + phoneNumber + " code " + code);
        }
    }

    /** Records a code sent to an e-mail address. */
    public synchronized void sendEmail(String email, String code) {
        lastCodes.put(key(email), code);
        sent.add(new Message(null, email, code, System.currentTimeMillis()));
        if (printToStdout) {
            System.out.println("[mail] " + email + " code " + code);
        }
    }

    /** Last code sent to this phone number or e-mail address, or null. */
    public synchronized String lastCode(String phoneOrEmail) {
        return lastCodes.get(key(phoneOrEmail));
    }

    /** Every message sent so far, oldest first. */
    public synchronized List<Message> sentMessages() {
        return Collections.unmodifiableList(new ArrayList<>(sent));
    }

    private static String key(String s) {
        return s == null ? "" : s.trim().toLowerCase();
    }
}
