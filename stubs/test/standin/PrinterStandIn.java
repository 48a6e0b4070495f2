// Printer device stand-in (not the maker's code): plays the printer side of the byte protocol the
// app speaks, for one model, and answers from its own memory (memory-switch records, power
// settings, NV images) what the app wrote before.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Printer stand-in: plays the printer side of the byte protocol for one model. */
public class PrinterStandIn {

    public interface Sink { void write(byte[] reply) throws IOException; }

    /** Names of the 6-digit code page switch values (first five digits as a binary number). */
    private static final String[] CODE_PAGES = {"PC437", "KATAKANA", "PC850", "PC860", "PC863", "PC865",
            "WPC1252", "PC866", "PC852", "PC858", "PC862", "PC864", "THAI42", "WPC1253", "WPC1254", "WPC1257",
            "FARSI", "WPC1251", "PC737", "PC775", "THAI14", "WPC1255", "THAI11", "THAI18", "PC855", "PC857",
            "PC928", "THAI16", "WPC1256", "WPC1258", "KHMER"};

    private final String model;
    /** MOBILE (SPP-R...), R200 (SPP-R200), ST (SRP-F310/F312), DOT (SRP-275III) or POS (the rest). */
    private final String family;

    // The printer's memory.
    private final Map<Integer, byte[]> records = new HashMap<>();
    private final TreeMap<String, String> nv = new TreeMap<>();     // NV key -> "<w>x<h>"
    private final List<String> printed = new ArrayList<>();        // NV keys printed, in order
    private int powerSaving = 0x01, entranceTime, dotFont;
    private long firmware;
    private int lastFont;

    // Parse state of the byte stream.
    private byte[] buf = new byte[4096];
    private int len;
    private final ByteArrayOutputStream read = new ByteArrayOutputStream(); // memory-switch read being answered
    private boolean afterSave, inFont, keepSave, ackPending;
    private long fontBytes;

    public PrinterStandIn(String model) {
        this.model = model;
        this.family = model.equals("SPP-R200") ? "R200" : model.startsWith("SPP-R") ? "MOBILE"
                : model.equals("SRP-F310") || model.equals("SRP-F312") ? "ST"
                : model.equals("SRP-275III") ? "DOT" : "POS";
        this.entranceTime = family.equals("DOT") ? 0x1E : 0x14;
        if (family.equals("MOBILE") || family.equals("R200")) // MSR trigger starts at "read by command"
            records.put(7, "00010000".getBytes(StandardCharsets.US_ASCII));
    }

    public String model() { return model; }

    public synchronized List<String> nvKeys() { return new ArrayList<>(nv.keySet()); }
    public synchronized Map<String, String> nvImages() { return new TreeMap<>(nv); }
    public synchronized List<String> nvPrinted() { return new ArrayList<>(printed); }
    public synchronized long firmwareBytes() { return firmware; }
    public synchronized int lastFontSize() { return lastFont; }
    public synchronized byte[] record(int id) { byte[] r = records.get(id); return r == null ? null : r.clone(); }

    /** Starts a daemon thread reading in until EOF/IOException; replies go to out. */
    public Thread attach(InputStream in, OutputStream out) {
        synchronized (this) { // a new connection starts a fresh byte stream; the memory stays
            len = 0; read.reset(); afterSave = inFont = ackPending = false;
        }
        Sink sink = r -> { out.write(r); out.flush(); };
        Thread t = new Thread(() -> {
            byte[] b = new byte[8192];
            try {
                for (int n; (n = in.read(b)) >= 0; ) if (n > 0) accept(b, 0, n, sink);
            } catch (IOException e) { /* connection gone */ }
            say("connection closed");
        }, "printer " + model);
        t.setDaemon(true);
        t.start();
        return t;
    }

    /** Feeds bytes the app wrote; each complete reply goes to sink in one call. */
    public synchronized void accept(byte[] data, int off, int n, Sink sink) {
        if (len + n > buf.length) buf = java.util.Arrays.copyOf(buf, Math.max(buf.length * 2, len + n));
        System.arraycopy(data, off, buf, len, n);
        len += n;
        long fw = firmware;
        int p = 0;
        while (p < len) {
            if (inFont) { // font data runs up to the next GS I A
                int q = indexOfGsIA(p);
                if (q < 0) { int keep = Math.min(2, len - p); fontBytes += len - p - keep; p = len - keep; break; }
                fontBytes += q - p;
                p = q + 3;
                inFont = afterSave = false;
                lastFont = (int) fontBytes;
                say("font " + fontBytes + " bytes");
                fontVersion(sink);
                continue;
            }
            boolean was = afterSave;
            afterSave = keepSave = false;
            int m = match(p, sink);
            if (m <= 0 || keepSave) afterSave |= was;
            if (m > 0) { p += m; continue; }
            if (m == 0) break;                                // incomplete command: wait for more
            if (afterSave) { inFont = true; fontBytes = 0; continue; } // right after a save: a font
            firmware++;
            p++;
        }
        if (p > 0) System.arraycopy(buf, p, buf, 0, len - p);
        len -= p;
        if (firmware != fw) say("firmware " + firmware + " bytes");
    }

    /** Bytes consumed by the command at p, 0 if it is not complete yet, -1 if not a command. */
    private int match(int p, Sink sink) {
        int a = len - p;
        switch (u(p)) {
            case 0x1D:
                if (a < 3) return a == 2 && u(p + 1) != 0x49 && u(p + 1) != 0x28 ? -1 : 0;
                if (u(p + 1) == 0x49) return gsI(u(p + 2), sink) ? 3 : -1;
                if (u(p + 1) != 0x28 || (u(p + 2) != 0x45 && u(p + 2) != 0x4C)) return -1;
                if (a < 7) return 0;
                return u(p + 2) == 0x45 ? msw(p, a, u(p + 3) | u(p + 4) << 8, u(p + 5), sink) : nv(p, a, sink);
            case 0x08:
                if (a < 2) return 0;
                if (u(p + 1) != 0x5E) return -1;
                if (a < 4) return 0;
                if (u(p + 2) == 0x50 && u(p + 3) == 0x31) { // printer information
                    if (!family.equals("ST")) read.write(new byte[]{0x37, (byte) powerSaving, (byte) entranceTime, 0}, 0, 4);
                    say("information query");
                    flushRead(sink);
                    return 4;
                }
                if (u(p + 2) == 0x50 && u(p + 3) == 0x30) {
                    if (a < 6) return 0;
                    powerSaving = u(p + 4);
                    entranceTime = u(p + 5);
                    keepSave = true;
                    say("power saving <- " + powerSaving + ", entrance time <- " + entranceTime);
                    return 6;
                }
                if (u(p + 2) != 0x45) return -1;
                if (a < 6) return 0;
                if (u(p + 4) != 0) return -1;
                return dotMsw(p, a, u(p + 3), u(p + 5), sink);
            case 0x1F: // dot double-byte font query / set
                if (!family.equals("DOT")) return -1;
                if (a < 3) return 0;
                if (u(p + 1) != 0x1F) return -1;
                if (u(p + 2) == 0x52) {
                    read.write(new byte[]{0x37, (byte) dotFont, 0}, 0, 3);
                    say("double-byte font query");
                    return 3;
                }
                if (u(p + 2) != 0x4D) return -1;
                if (a < 4) return 0;
                dotFont = u(p + 3);
                say("double-byte font <- " + dotFont);
                return 4;
            case 0x1B: // dot NV images
                if (!family.equals("DOT")) return -1;
                if (a < 3) return 0;
                if (u(p + 1) != 0x67) return -1;
                int k = u(p + 2);
                if (k >= 1 && k <= 10) { printNv(String.format("%02d", k)); return 3; }
                if (k != 0) return -1;
                if (a < 6) return 0;
                if (u(p + 3) != 1) return -1;
                int size = u(p + 4) << 8 | u(p + 5);
                if (a < 6 + size) return 0;
                int w = 0, h = 0;
                if (size > 8 && u(p + 9) == 0x1B && u(p + 10) == 0x2A) { // ESC r 0, ESC * m nL nH: width of a band
                    w = u(p + 12) | u(p + 13) << 8;
                    int rows = u(p + 11) >= 32 ? 24 : 8;
                    h = size / (11 + w * rows / 8) * rows;
                }
                defineNv("01", w, h);
                return 6 + size;
            case 0x06: // NV_REFRESH_END after an NV list
                if (!ackPending) return -1;
                ackPending = false;
                say("NV list acknowledged");
                return 1;
            default:
                return -1;
        }
    }

    /** GS I queries. */
    private boolean gsI(int c, Sink sink) {
        switch (c) {
            case 0x43: say("model name query -> _" + model); reply(sink, "_" + model + "\0"); return true;
            case 0x45: say("code page query -> _" + codePage()); reply(sink, "_" + codePage() + "\0"); return true;
            case 0x42: say("manufacturer query -> _BIXOLON"); reply(sink, "_BIXOLON\0"); return true;
            case 0x41: say("font version query"); fontVersion(sink); return true;
            case 0x3F:
                if (!model.startsWith("SRP-S300")) return false;
                String type = model.length() > 8 ? model.substring(8) : "L";
                say("model type query -> " + type);
                reply(sink, type + "\0");
                return true;
            default: return false;
        }
    }

    /** 1D 28 45 pL 00 fn ...: save start / end, record write, record query. */
    private int msw(int p, int a, int pl, int fn, Sink sink) {
        if (fn == 0x01 && pl == 3) {
            if (a < 8) return 0;
            if (u(p + 6) != 0x49 || u(p + 7) != 0x4E) return -1;
            say("save start -> 37 20 00");
            reply(sink, new byte[]{0x37, 0x20, 0x00});
            return 8;
        }
        if (fn == 0x02 && pl == 4) {
            if (a < 9) return 0;
            if (u(p + 6) != 0x4F || u(p + 7) != 0x55 || u(p + 8) != 0x54) return -1;
            say("save end");
            afterSave = true;
            return 9;
        }
        if (fn == 0x03 && (pl == 0x0A || pl == 0x0B)) { // the app sends id + 8 digits for both lengths
            if (a < 15) return 0;
            store(u(p + 6), p + 7);
            return 15;
        }
        if (fn == 0x04 && pl == 2) { query(u(p + 6), false, sink); return 7; }
        return -1;
    }

    /** 08 5E 45 pL 00 fn ...: dot / SPP-R200 save start, end, write, query, MSW5. */
    private int dotMsw(int p, int a, int pl, int fn, Sink sink) {
        if (fn == 0x01 && pl == 1) { say("save start -> 37 20 00"); reply(sink, new byte[]{0x37, 0x20, 0x00}); return 6; }
        if (fn == 0x02 && pl == 1) { say("save end"); afterSave = true; return 6; }
        if (fn == 0x03 && (pl == 17 || pl == 57)) { // dot: MSW1 MSW2 (read as 02, 08); SPP-R200: 01 02 03 05 06 07 08
            if (a < 5 + pl) return 0;
            int[] ids = pl == 17 ? new int[]{2, 8} : new int[]{1, 2, 3, 5, 6, 7, 8};
            for (int i = 0; i < ids.length; i++) store(ids[i], p + 6 + 8 * i);
            return 5 + pl;
        }
        if (fn == 0x04 && pl == 2) {
            if (a < 7) return 0;
            query(u(p + 6), true, sink);
            return 7;
        }
        if (fn == 0x05) { // the app writes 08 5E 45 04 00 05 02 00: 8 bytes although pL says 4
            if (a < 8) return 0;
            say(String.format("MSW5 <- %02X %02X", u(p + 6), u(p + 7)));
            return 8;
        }
        return -1;
    }

    /** 1D 28 4C pL pH 30 fn ...: NV image list, define, print, remove, remove all. */
    private int nv(int p, int a, Sink sink) {
        if (u(p + 5) != 0x30) return -1;
        int pl = u(p + 3) | u(p + 4) << 8, fn = u(p + 6);
        if (fn == 0x40 && pl == 4) {
            if (a < 9) return 0;
            if (u(p + 7) != 0x4B || u(p + 8) != 0x43) return -1;
            StringBuilder s = new StringBuilder("7r@");
            for (String k : nv.keySet()) s.append(k);
            say("NV list -> " + s);
            reply(sink, s + "\0");
            ackPending = true;
            return 9;
        }
        if (fn == 0x41 && pl == 5) {
            if (a < 10) return 0;
            if (u(p + 7) != 0x43 || u(p + 8) != 0x4C || u(p + 9) != 0x52) return -1;
            nv.clear();
            say("NV images all removed");
            return 10;
        }
        if (fn == 0x42 && pl == 4) {
            if (a < 9) return 0;
            String k = key(p + 7);
            say("NV image " + k + (nv.remove(k) != null ? " removed" : " not stored"));
            return 9;
        }
        if (fn == 0x45 && pl == 6) {
            if (a < 11) return 0;
            printNv(key(p + 7));
            return 11;
        }
        if (fn == 0x43) { // 30 43 30 k1 k2 01 wL wH hL hH 31 data
            if (a < 16) return 0;
            if (u(p + 7) != 0x30 || u(p + 10) != 0x01 || u(p + 15) != 0x31) return -1;
            int w = u(p + 11) | u(p + 12) << 8, h = u(p + 13) | u(p + 14) << 8;
            int full = 11 + (w + 7) / 8 * h;       // pL pH wrap above 64 KiB; the header does not
            int need = 5 + ((full & 0xFFFF) == pl ? full : pl);
            if (a < need) return 0;
            defineNv(key(p + 8), w, h);
            return need;
        }
        return -1;
    }

    private void query(int id, boolean dotForm, Sink sink) {
        if (id == 0x01 || family.equals("DOT") && id == 0x02) read.reset(); // first query of a read
        boolean answered = !(family.equals("ST") && id >= 0x07 && id <= 0x0A); // ST has 01-06, 0B, 0C
        if (answered) {
            read.write(0x37);
            read.write(0x21);
            byte[] r = records.get(id);
            read.write(r != null ? r : "00000000".getBytes(StandardCharsets.US_ASCII), 0, 8);
            read.write(0);
        }
        say(String.format("record %02X query%s", id, answered ? "" : " (not on this model)"));
        if (family.equals("MOBILE") ? id == 0x74 : family.equals("R200") && dotForm && id == 0x08) flushRead(sink);
    }

    private void flushRead(Sink sink) {
        byte[] r = read.toByteArray();
        read.reset();
        say("memory-switch read -> " + r.length + " bytes");
        reply(sink, r);
    }

    private void store(int id, int at) {
        byte[] r = java.util.Arrays.copyOfRange(buf, at, at + 8);
        records.put(id, r);
        StringBuilder s = new StringBuilder();
        for (byte b : r) s.append(b == '0' || b == '1' ? String.valueOf((char) b) : String.format("\\x%02X", b & 0xFF));
        say(String.format("record %02X <- %s", id, s));
    }

    private void defineNv(String k, int w, int h) {
        nv.put(k, w + "x" + h);
        say("NV image " + k + " defined " + w + "x" + h);
    }

    private void printNv(String k) {
        if (nv.containsKey(k)) printed.add(k);
        say("NV image " + k + (nv.containsKey(k) ? " printed" : " not defined"));
    }

    private void fontVersion(Sink sink) {
        reply(sink, family.equals("MOBILE") || family.equals("R200") ? new byte[]{0x12}
                : "_1.00\0".getBytes(StandardCharsets.US_ASCII));
    }

    /** Code page named by record 02 digits 0-5, PC437 while unset. */
    private String codePage() {
        byte[] r = records.get(2);
        if (r == null) return "PC437";
        int v = 0;
        for (int i = 0; i < 6; i++) { if (r[i] != '0' && r[i] != '1') return "PC437"; v = v << 1 | (r[i] - '0'); }
        if ((v & 1) == 0) return v >> 1 < CODE_PAGES.length ? CODE_PAGES[v >> 1] : "PC437";
        return v >> 1 == 4 ? "WPC1250" : v >> 1 == 7 ? "TCVN3_1" : v >> 1 == 8 ? "TCVN3_2" : "PC437";
    }

    private int indexOfGsIA(int from) {
        for (int i = from; i + 2 < len; i++)
            if (buf[i] == 0x1D && buf[i + 1] == 0x49 && buf[i + 2] == 0x41) return i;
        return -1;
    }

    private String key(int at) { return new String(buf, at, 2, StandardCharsets.US_ASCII); }

    private int u(int i) { return buf[i] & 0xFF; }

    private void reply(Sink sink, String s) { reply(sink, s.getBytes(StandardCharsets.US_ASCII)); }

    private void reply(Sink sink, byte[] r) {
        try { sink.write(r); } catch (IOException e) { say("reply lost: " + e); }
    }

    static void say(String s) { System.out.println("printer: " + s); }
}
