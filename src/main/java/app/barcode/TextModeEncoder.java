/*
 * Maps characters to small numeric values, with the behaviour set by mode: mode 0 uses shift
 * prefixes, other modes accept only a fixed set, and only mode 1 replaces the encode and handleEnd
 * of ServiceStubBase. In mode 1, encode buffers the values from encodeChar and passes each full
 * triplet to writeNextTriplet. handleEnd then rewinds over values not yet written and may write
 * 0xFE.
 */
package app.barcode;

import adapter.AlbumAdapter;
import flow.ServiceStubBase;
import ranges.DotRanges;

public final class TextModeEncoder extends ServiceStubBase {
    public final int mode;

    public TextModeEncoder(int mode) {
        super(25);
        this.mode = mode;
    }

    @Override
    public void encode(AlbumAdapter context) {
        switch (this.mode) {
            case 1:
                StringBuilder sb = new StringBuilder();
                // Emits values in groups of three and checks after each group whether to leave this mode.
                while (context.hasMore()) {
                    char current = context.currentChar();
                    // Advancing first makes the look-ahead below start after this character.
                    context.position = context.position + 1;
                    encodeChar(current, sb);
                    if (sb.length() % 3 == 0) {
                        ServiceStubBase.writeNextTriplet(context, sb);
                        int position = context.position;
                        // 3 is what encodingMode() returns for every non-zero mode, so the loop
                        // stops once look-ahead picks another mode.
                        if (DotRanges.lookAheadMode(context.text, position, 3) != 3) {
                            context.nextMode = 0;
                            break;
                        }
                    }
                }
                handleEnd(context, sb);
                return;
            default:
                super.encode(context);
                return;
        }
    }

    @Override
    public final int encodingMode() {
        switch (this.mode) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public final int encodeChar(char c, StringBuilder sb) {
        switch (this.mode) {
            case 0:
                // Single values are space 3, digits 4..13 ('5' gives 9) and lowercase 14..39 ('c'
                // gives 16).
                if (c != ' ') {
                    if (c >= '0' && c <= '9') {
                        sb.append((char) ((c - '0') + 4));
                    } else if (c >= 'a' && c <= 'z') {
                        sb.append((char) ((c - 'a') + 14));
                    } else if (c < ' ') {
                        sb.append((char) 0);
                        sb.append(c);
                        return 2;
                    } else if (c >= '!' && c <= '/') {
                        sb.append((char) 1);
                        sb.append((char) (c - '!'));
                        return 2;
                    } else if (c >= ':' && c <= '@') {
                        sb.append((char) 1);
                        sb.append((char) ((c - ':') + 15));
                        return 2;
                    } else if (c >= '[' && c <= '_') {
                        sb.append((char) 1);
                        sb.append((char) ((c - '[') + 22));
                        return 2;
                    } else if (c == '`') {
                        sb.append((char) 2);
                        sb.append((char) (c - '`'));
                        return 2;
                    } else if (c >= 'A' && c <= 'Z') {
                        sb.append((char) 2);
                        sb.append((char) ((c - 'A') + 1));
                        return 2;
                    } else if (c < '{' || c > 127) {
                        // Characters above 127 are shifted down and prefixed.
                        sb.append((char) 1);
                        sb.append((char) 30);
                        return encodeChar((char) (c - 128), sb) + 2;
                    } else {
                        sb.append((char) 2);
                        sb.append((char) ((c - '{') + 27));
                        return 2;
                    }
                } else {
                    sb.append((char) 3);
                }
                return 1;
            default:
                // Each character gives one value: CR 0, '*' 1, '>' 2, space 3, digits 4..13 and
                // 'A'..'Z' 14..39; any other character goes to DotRanges.illegalCharacter.
                if (c == 13) {
                    sb.append((char) 0);
                } else if (c == ' ') {
                    sb.append((char) 3);
                } else if (c == '*') {
                    sb.append((char) 1);
                } else if (c == '>') {
                    sb.append((char) 2);
                } else if (c >= '0' && c <= '9') {
                    sb.append((char) (c - ','));
                } else if (c < 'A' || c > 'Z') {
                    DotRanges.illegalCharacter(c);
                    throw null;
                } else {
                    sb.append((char) (c - '3'));
                }
                return 1;
        }
    }

    @Override
    public void handleEnd(AlbumAdapter context, StringBuilder sb) {
        switch (this.mode) {
            case 1:
                StringBuilder output = (StringBuilder) context.output;
                // The symbol is refreshed for the current output length before its dataCapacity is
                // read.
                context.updateSymbol(output.length());
                int available = ((SymbolSize) context.symbol).dataCapacity - output.length();
                int length = sb.length();
                // Each value still in sb came from one character, so position steps back by
                // sb.length().
                context.position = context.position - length;
                // With r characters left and a slots free, 0xFE is written unless r equals a and
                // both are at most 1, so r = a = 1 skips it.
                if ((context.text.length() - context.skipped) - context.position > 1 || available > 1 || (context.text.length() - context.skipped) - context.position != available) {
                    context.write('\u00fe');
                }
                // A negative nextMode is reset to 0.
                if (context.nextMode < 0) {
                    context.nextMode = 0;
                    return;
                }
                return;
            default:
                super.handleEnd(context, sb);
                return;
        }
    }
}
