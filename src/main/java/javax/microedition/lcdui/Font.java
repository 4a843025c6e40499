package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A system font on an android Paint. getFont gives one instance per face, style and size.
 */
public final class Font {
	public static final int FACE_SYSTEM = 0;
	public static final int FACE_MONOSPACE = 32;
	public static final int FACE_PROPORTIONAL = 64;
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_BOLD = 1;
	public static final int STYLE_ITALIC = 2;
	public static final int STYLE_UNDERLINED = 4;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_LARGE = 16;

	/** Indexed by face | style | size, which use separate bits. */
	private static final Font[] fonts = new Font[128];

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int face;
	private final int style;
	private final int size;
	private final int height;
	private final int baseline;

	private Font(int face, int style, int size) {
		this.face = face;
		this.style = style;
		this.size = size;
		Typeface family = face == FACE_MONOSPACE ? Typeface.MONOSPACE : face == FACE_PROPORTIONAL ? Typeface.SANS_SERIF : Typeface.DEFAULT;
		// Typeface.BOLD and ITALIC have the values of STYLE_BOLD and STYLE_ITALIC
		paint.setTypeface(Typeface.create(family, style & (STYLE_BOLD | STYLE_ITALIC)));
		paint.setUnderlineText((style & STYLE_UNDERLINED) != 0);
		paint.setTextSize(size == SIZE_SMALL ? 14 : size == SIZE_LARGE ? 22 : 18);
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		height = metrics.descent - metrics.ascent;
		baseline = -metrics.ascent;
	}

	public static synchronized Font getFont(int face, int style, int size) {
		int key = face | style | size;
		if (fonts[key] == null) fonts[key] = new Font(face, style, size);
		return fonts[key];
	}

	public static Font getDefaultFont() {
		return getFont(FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM);
	}

	/**
	 * The string without the characters a font does not draw: control characters go, tabs become
	 * spaces.
	 */
	public static String cleanString(String s) {
		StringBuilder clean = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\t') clean.append(' ');
			else if (c >= ' ' && c != 0x7F) clean.append(c);
		}
		return clean.toString();
	}

	public int getFace() {
		return face;
	}

	public int getStyle() {
		return style;
	}

	public int getSize() {
		return size;
	}

	public int getHeight() {
		return height;
	}

	/** Distance from the top of the text to its baseline. */
	public int getBaselinePosition() {
		return baseline;
	}

	public int stringWidth(String str) {
		return (int) Math.ceil(paint.measureText(str));
	}

	public int substringWidth(String str, int offset, int len) {
		return (int) Math.ceil(paint.measureText(str, offset, offset + len));
	}

	public int charsWidth(char[] ch, int offset, int length) {
		return (int) Math.ceil(paint.measureText(ch, offset, length));
	}

	public int charWidth(char ch) {
		return (int) Math.ceil(paint.measureText(String.valueOf(ch)));
	}
}
