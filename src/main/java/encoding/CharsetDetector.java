package encoding;

/**
 * Tells UTF-8 text from text in a legacy Chinese encoding. Feed the bytes in order, then call
 * finish(); getResult() is "UTF-8" when every byte fitted UTF-8 and at least one character took
 * more than one byte, "GB18030" when some byte did not fit UTF-8, and null for plain ASCII.
 */
public class CharsetDetector {

    public interface Listener {
        void report(String charset);
    }

    public final Listener listener;
    /** Continuation bytes still expected by the current UTF-8 sequence. */
    public int pending;
    public boolean multiByteSeen;
    public boolean notUtf8;
    public String result;

    public CharsetDetector(Listener listener) {
        this.listener = listener;
    }

    public void feed(byte[] buf, int offset, int length) {
        for (int i = offset; i < offset + length && !notUtf8; i++) {
            int b = buf[i] & 0xFF;
            if (pending > 0) {
                if ((b & 0xC0) != 0x80) {
                    notUtf8 = true;
                }
                pending--;
            } else if (b >= 0xC2 && b <= 0xDF) {
                pending = 1;
                multiByteSeen = true;
            } else if (b >= 0xE0 && b <= 0xEF) {
                pending = 2;
                multiByteSeen = true;
            } else if (b >= 0xF0 && b <= 0xF4) {
                pending = 3;
                multiByteSeen = true;
            } else if (b >= 0x80) {
                notUtf8 = true;
            }
        }
    }

    /**
     * True once a byte has ruled UTF-8 out; more input cannot change the result then.
     */
    public boolean isDone() {
        return notUtf8;
    }

    public void finish() {
        if (notUtf8 || pending > 0) {
            result = "GB18030";
        } else if (multiByteSeen) {
            result = "UTF-8";
        } else {
            result = null;
        }
        if (listener != null && result != null) {
            listener.report(result);
        }
    }

    public String getResult() {
        return result;
    }
}
