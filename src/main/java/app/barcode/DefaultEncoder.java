/*
 * Gives one symbol size a fixed block layout: ten blocks, 156 long for indices up to 8 and 155
 * beyond, with all sizes passed to SymbolSize.
 */
package app.barcode;

public final class DefaultEncoder extends SymbolSize {
    @Override
    public final int blockLength(int index) {
        if (index <= 8) {
            return 156;
        }
        return 155;
    }

    @Override
    public final int blockCount() {
        return 10;
    }

    public DefaultEncoder(int first, int second, int third, int fourth, int fifth, int sixth, int seventh, boolean flag) {
        super(first, second, third, fourth, fifth, sixth, seventh, flag);
    }
}
