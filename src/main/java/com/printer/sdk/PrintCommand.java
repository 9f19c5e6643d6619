/*
 * Builds barcode print commands as byte arrays from a type code, speed, width, rotation and text
 * held in public fields. buildCommand chooses the layout by type. Types 0x64 to 0x66 use the
 * length-prefixed form of buildBarcodeCommand, and the rest use the GS-header form of
 * buildTextCommand. Type 0x49 first rewrites the text with {A, {B and {C set markers. Text is
 * encoded with charset, gbk by default, and an unsupported charset makes both builders return
 * null.
 */
package com.printer.sdk;

import java.io.UnsupportedEncodingException;

public class PrintCommand {
    public byte type;
    public int speed;
    public int width;
    public int rotation;
    public String text;
    public String charset = "gbk";

    public PrintCommand(byte type, int speed, int width, int rotation, String text) {
        this.type = type;
        this.speed = speed;
        this.width = width;
        this.rotation = rotation;
        this.text = text;
    }

    public final byte[] buildTextCommand(String text, byte... opt) {

        byte[] textByte = null;
        try {
            if (charset != "") {
                textByte = text.getBytes(charset);
            } else {
                textByte = text.getBytes();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        // GS w, GS h, GS H and GS k headers, then the options and the encoded text
        byte[] tab = new byte[13 + textByte.length];
        tab[0] = 0x1D;
        tab[1] = 0x77;
        // Out-of-range values are replaced, not rejected: speed outside 2..6 becomes 2, width
        // outside 1..255 becomes the fixed byte -94, and rotation outside 0..3 becomes 0.
        if (speed < 2 || speed > 6) {
            tab[2] = 2;
        } else {
            tab[2] = (byte) speed;
        }

        tab[3] = 0x1D;
        tab[4] = 0x68;
        if (width < 1 || width > 255) {
            tab[5] = -94;
        } else {
            tab[5] = (byte) width;
        }
        tab[6] = 0x1D;
        tab[7] = 0x48;
        if (rotation < 0 || rotation > 3) {
            tab[8] = 0;
        } else {
            tab[8] = (byte) rotation;
        }
        tab[9] = 0x1D;
        tab[10] = 0x6B;
        int index = 11;
        // The array has room for two option bytes after GS k; with one option, as in the default
        // case, the final byte stays 0. Example: type 0x41 with text AB gives 15 bytes ending
        // 0x41, A, B, 0.
        for (int i = 0; i < opt.length; i++) {
            tab[index++] = opt[i];
        }
        for (int i = 0; i < textByte.length; i++) {
            tab[index++] = textByte[i];
        }
        return tab;
    }

    public final byte[] buildBarcodeCommand(String text, byte type, int speed, int width, int rotation) {
        byte[] textByte = null;
        try {
            if (charset != "") {
                textByte = text.getBytes(charset);
            } else {
                textByte = text.getBytes();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        byte[] tab = new byte[10] ;
        tab[0] = 0x1D;
        tab[1] = 0x5A;
        // Types 0x64, 0x65 and 0x66 become 0, 1 and 2. Speed, width and rotation are copied
        // without the range checks of buildTextCommand.
        tab[2] = (byte) (type - 100);
        tab[3] = 0x1B;
        tab[4] = 0x5A;
        tab[5] = (byte) speed;
        tab[6] = (byte) width;
        tab[7] = (byte) rotation;
        // data length, low byte first
        tab[8] = (byte)(textByte.length%256);
        // A 300-byte payload gives 44 and then 1.
        tab[9] = (byte)(textByte.length/256);
        int nCount = 10;
        byte[] buffer = new byte[nCount + textByte.length];
        System.arraycopy(tab, 0, buffer, 0, tab.length);
        System.arraycopy(textByte, 0, buffer, 10, textByte.length);

        return buffer;
    }

    public static boolean isDigit(byte c) {
        return (c >= '0') && (c <= '9');
    }

    public byte[] buildCommand() {
        byte[] command = null;

        switch (type) {
            // print code
            case 0x64:
            case 0x65:
            case 0x66:
                command = buildBarcodeCommand(text, type, speed, width, rotation);
                break;
            // print with the text length as extra option
            case 0x48:
                // The option carries text.length(), the char count truncated to a byte, which can
                // differ from the encoded byte count.
                command = buildTextCommand(text, type, ((byte) text.length()));
                break;
            // print auto: {A before control codes, {C before digit pairs, {B before other text
            case 0x49:
                byte[] tmpBuff = new byte[1024];
                int length = text.length();
                char[] textChars = text.toCharArray();
                byte nState = -1; /* -1 None yet, 0 String stream, 1 Control code, 2 Digit */
                boolean bUsed = false;
                int nI = 0;
                // nLengthByte tracks the bytes written to tmpBuff: the text length, plus 2 per
                // marker, minus 1 per digit pair.
                int nLengthByte = length;
                for (int nSrcIndex = 0; nSrcIndex < length; nSrcIndex++) {
                    byte chr = (byte) textChars[nSrcIndex];
                    if ((chr >= 0x00) && (chr <= 0x1F)) {
                        if (nSrcIndex == 0 || nState != 1) {
                            tmpBuff[nI++] = (byte) '{';
                            tmpBuff[nI++] = (byte) 'A';
                            nLengthByte += 2;
                            nState = 1;
                        }
                        tmpBuff[nI++] = chr;
                        continue;
                    }
                    if (isDigit(chr)) {
                        // digit mode only starts before a run of at least nine digits
                        if (nState != (byte) 2) {
                            for (int j = 1; j < 9; j++) {
                                if ((nSrcIndex + j == length) || (!isDigit((byte) textChars[nSrcIndex + j]))) {
                                    bUsed = false;
                                    break;
                                }
                                if (j == 8) {
                                    bUsed = true;
                                }
                            }
                        }

                        // Once digit mode is active, bUsed stays true, so the run continues
                        // without a new look-ahead.
                        if (bUsed) {
                            if (nState != 2) {
                                tmpBuff[nI++] = (byte) '{';
                                tmpBuff[nI++] = (byte) 'C';
                                nLengthByte += 2;
                                nState = 2;
                            }

                            if (nSrcIndex != length - 1) {
                                byte oo = (byte) textChars[nSrcIndex + 1];
                                if (isDigit(oo)) {
                                    // Two digits pack into one byte of value 0..99; a lone last
                                    // digit of a run falls through and is written after a {B
                                    // marker.
                                    tmpBuff[nI++] = (byte) ((chr - '0') * 10 + (oo - '0'));
                                    nSrcIndex++;
                                    nLengthByte--;
                                    continue;
                                }
                            }
                        }
                    }
                    if (nState != (byte) 0) {
                        tmpBuff[nI++] = (byte) '{';
                        tmpBuff[nI++] = (byte) 'B';
                        nLengthByte += 2;
                        nState = 0;
                    }
                    tmpBuff[nI++] = chr;
                }

                // Example: AB123456789 becomes {B A B {C 12 34 56 78 {B 9, which is 13 bytes, and
                // 13 is also passed as the length option.
                command = this.buildTextCommand(new String(tmpBuff, 0, nLengthByte), type, ((byte) nLengthByte));
                break;

            default:
                command = buildTextCommand(text, type);
                break;
        }

        return command;
    }
}
