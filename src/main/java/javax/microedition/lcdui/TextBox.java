/*
 * Implements a multi-line text editing screen whose text sits in a StringBuffer and is re-wrapped
 * by refreshLayout into lines after every edit. Two caret values must stay in step: cpos is the
 * character index and cposy is the wrapped line index, and layoutForWidth rebuilds cposy from cpos
 * after each change. Key presses move the caret by game action, delete, toggle two mode bits, or
 * insert characters from a per-key list that cycles while the same key is pressed again within one
 * second. paint draws the lines, caret, status string and cycling popup. pointerReleasedAndroid
 * places the caret from a touch.
 */
package javax.microedition.lcdui;

public class TextBox extends Screen implements TextInterface {

	/**
	 * Index into lines of the line holding the caret; at a line boundary either adjacent line can
	 * be valid.
	 */
	protected int cposy = 0;
	private int lineCount = 1;
	protected int constraints;
	private long cycleDeadline = 0L;
	private boolean cycling = false;
	protected StringBuffer text;
	/**
	 * Cached text length, updated only by layoutForWidth; size() returns it, so it is current only
	 * after a refresh.
	 */
	private int textLength = 0;
	private String[] lines = {""};
	/**
	 * Bits 1 and 2 are the two input modes; the whole value indexes TextField.modeStr in paint.
	 */
	private int modeFlags = 0;
	private int lastKeyCode = -1;
	private boolean mode1Latched = false;
	private boolean mode2Latched = false;
	protected Font font = Font.getFont(64, 0, 16);
	private char cycleChars[];
	protected int cpos;
	protected int maxSize;
	protected int cposx;

	/**
	 * maxSize is set before setString because assignText checks the text against it and the field
	 * would still be 0.
	 */
	public TextBox(String title, String initialText, int maxSize, int constraints) {
		this.setTitle(title);
		this.setMaxSize(maxSize);
		this.setConstraints(constraints);
		this.setString(initialText);
		this.cpos = this.size();
		this.refreshLayout();
	}

	private synchronized void refreshLayout() {
		this.layoutForWidth(this.getWidth());
	}

	private synchronized void layoutForWidth(int width) {
		this.lines = Item.wrapText(this.getText(), this.font, width);
		this.lineCount = this.lines.length;
		this.textLength = this.getString().length();
		// Empty text can wrap to no lines, and the key and paint code index lines[cposy].
		if (this.lineCount == 0) {
			this.lineCount = 1;
			this.lines = new String[] {""};
		}

		if (this.cpos == 0) {
			this.cposy = 0;
		} else {
			if (this.cpos < this.textLength) {
				int offset = 0;

				// find the line holding the caret; a caret at a line boundary keeps its current line
				for (int line = 0; line < this.lineCount; ++line) {
					offset += this.lines[line].length();
					if (this.cpos == offset && (this.cposy == line || this.cposy == line + 1)) {
						return;
					}

					if (this.cpos < offset) {
						this.cposy = line;
						return;
					}
				}

			} else {
				// A caret at or past the end always goes to the last line.
				this.cposy = this.lineCount - 1;
			}
		}

	}

	/**
	 * Throws before assigning, so on failure the current text is kept; callers pass a copy for
	 * this reason.
	 */
	private void assignText(StringBuffer newText) throws IllegalArgumentException {
		if (newText.length() > this.maxSize)
			throw new IllegalArgumentException("'" + newText + "' is too long for max " + this.maxSize);
		if (!TextField.textMatchesConstraints(newText.toString(), this.constraints))
			throw new IllegalArgumentException("'" + newText + "' does not match constraint " + this.constraints);
		this.text = newText;
	}

	/**
	 * Example: offset 2, length 3. A caret at 4 was inside the removed range and goes to max(2, 1)
	 * = 2. A caret at 7 moves to 4. A caret at or before 2 stays put.
	 */
	public void delete(int offset, int length) {
		this.text.delete(offset, offset + length);
		if (this.cpos > offset) {
			this.cpos = Math.max(offset, this.cpos - length);
		}
		this.refreshLayout();
	}

	@Override
	public int getCPos() {
		return this.cpos;
	}

	public int getCaretPosition() {
		return this.cpos;
	}

	/**
	 * Copies min(data.length, text length) characters from the start of the text and returns that
	 * count.
	 */
	public int getChars(char[] data) {
		int length;
		if (data.length < this.text.length()) {
			length = data.length;
		} else {
			length = this.text.length();
		}

		this.text.getChars(0, length, data, 0);
		return length;
	}

	@Override
	public int getConstraints() {
		return this.constraints;
	}

	@Override
	public char[] getCycleChars() {
		return this.cycleChars;
	}

	public int getMaxSize() {
		return this.maxSize;
	}

	public String getString() {
		return this.text.toString();
	}

	@Override
	public String getText() {
		return this.text.toString();
	}

	public void insert(String src, int position) {
		this.assignText(new StringBuffer(this.text.toString()).insert(position, src));
		this.refreshLayout();
	}

	public void insert(char[] data, int offset, int length, int position) {
		this.assignText(new StringBuffer(this.text.toString()).insert(position, data, offset, length));
		this.refreshLayout();
	}

	@Override
	public void keyPressedAndroid(int keyCode) {
		// Game actions follow MIDP Canvas values: 5 right, 2 left, 6 down, 1 up.
		int gameAction = this.getGameActionBedrock(keyCode);
		if (!super.useActionKeyPress(gameAction)) {
			boolean keepCycling = false;
			boolean modeKeyPressed = false;
			long now = System.currentTimeMillis();
			this.manageScroll = true;
			int size = this.size();
			if (gameAction == 5 && this.cpos < size) {
				int lineStart = 0;

				for (int line = 0; line < this.cposy; ++line) {
					lineStart += this.lines[line].length();
				}

				// When the caret is before a newline, it passes onto the next line. At the end of
				// a wrapped line it changes only the line, since that offset is also the start of
				// the next line.
				if (this.cpos - lineStart < this.lines[this.cposy].length()) {
					if (this.text.charAt(this.cpos) == 10) {
						++this.cposy;
					}

					++this.cpos;
				} else if (this.cposy < this.lineCount - 1) {
					++this.cposy;
				}
			} else {
				int offset;
				int index;
				if (gameAction == 2 && this.cpos > 0) {
					offset = 0;

					for (index = 0; index < this.cposy; ++index) {
						offset += this.lines[index].length();
					}

					// At a line start only the line changes. If the previous char is a newline,
					// the caret also steps before it so it ends up at the end of the text on the
					// upper line.
					if (this.cpos == offset) {
						--this.cposy;
						if (this.text.charAt(this.cpos - 1) == 10) {
							--this.cpos;
						}
					} else {
						--this.cpos;
					}
				} else if (gameAction == 6 && this.cposy < this.lineCount - 1) {
					this.cpos += this.lines[this.cposy].length();
					++this.cposy;
					offset = 0;

					for (index = 0; index < this.cposy; ++index) {
						offset += this.lines[index].length();
					}

					if (this.cpos - offset > this.lines[this.cposy].length()) {
						this.cpos = offset + this.lines[this.cposy].length();
						if (this.text.charAt(this.cpos - 1) == 10) {
							--this.cpos;
						}
					}
				} else if (gameAction == 1 && this.cposy > 0) {
					--this.cposy;
					this.cpos -= this.lines[this.cposy].length();
					offset = 0;

					for (index = 0; index < this.cposy; ++index) {
						offset += this.lines[index].length();
					}

					if (this.cpos - offset > this.lines[this.cposy].length()) {
						this.cpos = offset + this.lines[this.cposy].length();
						if (this.text.charAt(this.cpos - 1) == 10) {
							--this.cpos;
						}
					}
				} else if (keyCode == -67 && this.cpos > 0) {
					// delete the character before the caret
					this.text.delete(this.cpos - 1, this.cpos);
					--this.cpos;
				} else if (keyCode == -68) {
					// first press sets mode bit 1, second press latches it, third press clears it
					if ((this.modeFlags & 1) != 0) {
						if (!this.mode1Latched) {
							modeKeyPressed = true;
							this.mode1Latched = true;
						} else {
							this.modeFlags &= -2;
							this.mode1Latched = false;
							modeKeyPressed = true;
						}
					} else {
						this.modeFlags |= 1;
						modeKeyPressed = true;
					}
				} else if (keyCode == -69) {
					// first press sets mode bit 2, second press latches it, third press clears it
					if ((this.modeFlags & 2) != 0) {
						if (!this.mode2Latched) {
							modeKeyPressed = true;
							this.mode2Latched = true;
						} else {
							this.modeFlags &= -3;
							this.mode2Latched = false;
							modeKeyPressed = true;
						}
					} else {
						this.modeFlags |= 2;
						modeKeyPressed = true;
					}
				} else {
					this.cycleChars = TextField.getCharsForKeyCode(this.modeFlags, keyCode);
					if (this.cycleChars != null) {
						// A repeat counts only if the previous press started or continued cycling,
						// used the same key, and came before the one-second deadline.
						if (this.cycling && keyCode == this.lastKeyCode && now < this.cycleDeadline) {
							// same key pressed again in time: replace the last character with the next one
							offset = this.cpos - 1;
							// The result is used as an index into cycleChars. -1 skips the
							// replacement, and the index wraps to 0 after the last entry.
							index = TextField.validateCycleCharArray(this, false);
							if (index != -1 && this.cpos != 0) {
								this.text.deleteCharAt(offset);
								++index;
								if (index == this.cycleChars.length) {
									index = 0;
								}

								this.text.insert(offset, this.cycleChars[index]);
								if (this.cycleChars[0] == 10) {
									++this.cposy;
								}
							}

							keepCycling = true;
						} else if (this.size() < this.maxSize) {
							TextField.validateCycleCharArray(this, true);
							if (this.cycleChars.length > 0) {
								keepCycling = this.cycleChars.length > 1;
								this.text.insert(this.cpos, this.cycleChars[0]);
								++this.cpos;
								if (this.cycleChars[0] == 10) {
									++this.cposy;
								}
							}
						}
					}
				}
			}

			// unlatched mode bits only last for one key press
			if (!modeKeyPressed) {
				if (!this.mode2Latched) {
					this.modeFlags &= -3;
				}

				if (!this.mode1Latched) {
					this.modeFlags &= -2;
				}
			}

			// Every handled press restarts the one-second window, so cycling depends on the gap
			// between presses.
			this.cycling = keepCycling;
			this.lastKeyCode = keyCode;
			this.cycleDeadline = System.currentTimeMillis() + 1000L;
			this.refreshLayout();
			this.repaint();
		}
	}

	@Override
	public void keyRepeatedAndroid(int keyCode) {
		int gameAction = this.getGameActionBedrock(keyCode);
		if (!super.useActionKeyRepeat(gameAction)) {
			this.keyPressedAndroid(keyCode);
		}

	}

	@Override
	public void paint(Graphics graphics) {
		// Document y of the first line; scroll_y shifts it up as the view scrolls down.
		int top = title_height - scroll_y;
		graphics.setColor(-1);
		graphics.fillRect(0, title_height, this.getWidth(), this.getHeight());
		graphics.setColor(12303291);
		// Status text is anchored at the bottom right (anchor 40 is BOTTOM|RIGHT). The & 0xFFFF
		// drops modifier bits so constraintStr is indexed by the base constraint.
		graphics.drawString(TextField.modeStr[this.modeFlags] + " - " + TextField.constraintStr[this.constraints & 0xFFFF] + " - "
				+ (this.maxSize - this.size()) + " left", this.getWidth(), title_height + this.getHeight(), 40);
		graphics.setColor(-16777216);
		graphics.setFont(this.font);
		int lineHeight = this.font.getHeight();
		int offset = 0;
		int y = top;
		int popupY = 0;

		for (int line = 0; line < this.lineCount; ++line) {
			// Only lines that overlap the visible area are drawn, but the loop still walks every
			// line to advance offset and y.
			if (this.lines[line] != null && y <= title_height + this.getHeight() && y >= -lineHeight) {
				graphics.drawString(Font.cleanString(this.lines[line]), 0, y, 20);
			}

			caret: if (this.cpos >= offset && this.cpos <= this.lines[line].length() + offset && this.cposy == line) {
				long now = System.currentTimeMillis();
				// once the cycling window has passed, the caret blinks
				if (now >= this.cycleDeadline) {
					this.cycling = false;
					if (now % 1000L <= 500L)
						break caret;
				}

				int leftMargin = 0;
				this.cposx = leftMargin + this.font.substringWidth(this.lines[line], 0, this.cpos - offset);
				graphics.drawLine(this.cposx, y, this.cposx, y + lineHeight);
				// The popup goes one line above the caret, or below it if it would cover the
				// title.
				popupY = y - lineHeight;
				if (popupY < title_height) {
					popupY = y + lineHeight;
				}

				// The scroll moves half the overshoot plus one per paint. Example: caret 10 px
				// above title_height reduces scroll_y by 6, so repeated paints converge on the
				// caret.
				if (this.manageScroll && y < title_height) {
					this.scroll_y -= (title_height - y >> 1) + 1;
					paint_scrollbar_frames = 5;
				} else if (this.manageScroll && y + lineHeight >= title_height + this.getHeight()) {
					this.scroll_y += (y + lineHeight - (title_height + this.getHeight()) >> 1) + 1;
					paint_scrollbar_frames = 5;
				}
			}

			offset += this.lines[line].length();
			y += lineHeight;
		}

		if (this.cycling) {
			// popup listing the characters of the key, with the current one highlighted
			char current = this.text.charAt(this.cpos - 1);
			int charWidth = this.font.charWidth(current);
			// The popup starts at the left edge of the last typed character and is pulled in if it
			// would run past the right edge.
			int popupX = this.cposx + 1 - charWidth;
			int count = this.cycleChars.length;
			int popupWidth = this.font.charsWidth(this.cycleChars, 0, count) + 1;
			if (popupX + popupWidth > this.getWidth()) {
				popupX = this.getWidth() - popupWidth;
			}

			graphics.setColor(-5592321);
			graphics.fillRect(popupX, popupY, popupWidth, lineHeight);
			graphics.setColor(-16777216);
			graphics.drawRect(popupX - 1, popupY - 1, popupWidth, lineHeight);

			for (int index = 0; index < count; ++index) {
				charWidth = this.font.charWidth(this.cycleChars[index]);
				if (this.cycleChars[index] == current) {
					graphics.setColor(-188);
					graphics.fillRect(popupX, popupY, charWidth, lineHeight - 1);
					graphics.setColor(-16777216);
				}

				graphics.drawChar(this.cycleChars[index], popupX, popupY, 20);
				popupX += charWidth;
			}
		}

		// Total text height, used by the screen for scrolling.
		this.page_height = y - top;
	}

	@Override
	public boolean pointerReleasedAndroid(int x, int y) {
		int charIndex = 0;
		boolean handled = false;
		if (!super.pointerReleasedAndroid(x, y) && !this.pointerDragged) {
			this.cycling = false;
			this.cposy = (y - title_height + scroll_y) / this.font.getHeight();
			handled = true;
			int lineStart;
			int line;
			int width;
			if (this.cposy < 0) {
				this.cpos = 0;
				this.cposx = 0;
				this.cposy = 0;
			} else if (this.cposy < this.lineCount) {
				lineStart = 0;

				for (line = 0; line < this.cposy; ++line) {
					lineStart += this.lines[line].length();
				}

				String lineText = this.lines[this.cposy];

				// place the caret before the first character whose middle lies right of the touch
				for (width = 0; width < x && charIndex < lineText.length(); ++charIndex) {
					int charWidth = this.font.charWidth(lineText.charAt(charIndex));
					if (width + (charWidth >> 1) > x) {
						break;
					}

					width += charWidth;
				}

				this.cposx = x;
				this.cpos = lineStart + charIndex;
			} else {
				// A touch below the last line puts the caret at the end of the text.
				this.cposy = this.lineCount - 1;
				lineStart = 0;

				for (line = 0; line < this.lineCount; ++line) {
					lineStart += this.lines[line].length();
				}

				this.cpos = lineStart;
			}
		}

		return handled;
	}

	public void setChars(char[] data, int offset, int length) {
		this.assignText(new StringBuffer(new String(data, offset, length)));
		this.cpos = this.text.length();
		this.refreshLayout();
	}

	public void setConstraints(int constraints) {
		this.constraints = constraints;
		// Compared with the whole value, so any modifier bits give mode 0. NUMERIC, PHONENUMBER
		// and DECIMAL (2, 3, 5) start with mode bit 2 set.
		if (constraints != 2 && constraints != 3 && constraints != 5) {
			this.modeFlags = 0;
		} else {
			this.modeFlags = 2;
		}

	}

	@Override
	public void setCycleChars(char[] cycleChars) {
		this.cycleChars = cycleChars;
	}

	public void setInitialInputMode(String characterSubset) {
	}

	public int setMaxSize(int maxSize) throws IllegalArgumentException {
		// Before any text exists size() is 0, so the constructor's call only checks maxSize >= 1.
		if (maxSize >= 1 && this.size() <= maxSize) {
			this.maxSize = maxSize;
			return maxSize;
		} else {
			throw new IllegalArgumentException(
					"Max size must be greater than 0 and not shorter than current text");
		}
	}

	public void setString(String value) {
		// Null is stored as empty text; the caret goes to the end of the new text.
		if (value == null) {
			value = "";
		}
		this.assignText(new StringBuffer(value));
		this.cpos = value.length();
		this.refreshLayout();
	}

	public int size() {
		// Returns the length cached at the last layout, so it can lag direct buffer edits until
		// refreshLayout runs.
		return this.text == null ? 0 : this.textLength;
	}

	@Override
	public void sizeChangedCaller(int width, int height) {
		// Re-wraps with the new width before the superclass handles the size change, since
		// getWidth may not yet report it.
		this.layoutForWidth(width);
		super.sizeChangedCaller(width, height);
	}
}
