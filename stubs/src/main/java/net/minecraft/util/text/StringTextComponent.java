// Stand-in for Minecraft 1.15.2, written for the atb mod: only what the mod and the example host use.
package net.minecraft.util.text;

public class StringTextComponent implements ITextComponent {
    private final String text;
    private Style style = new Style();

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public ITextComponent func_150255_a(Style style) { // setStyle
        this.style = style;
        return this;
    }
}
