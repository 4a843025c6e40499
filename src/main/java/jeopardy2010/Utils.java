/*
 * Static helpers shared across the game: fixed-point colour math (blending, level stretching, HSL
 * shifts), integer sine and cosine, big-endian byte packing, hex text encoding, string splitting
 * and money formatting, plus thin drawing and clip wrappers over Graphics and JgCanvas. Shared
 * state lives in three static fields: a random generator and a reusable StringBuffer created by
 * initStaticGlobals, and the hex digit table that parseHex, parseCharHex and both toHex methods
 * index into. initStaticGlobals must run before getRandom, shuffleIntArray or
 * getFormattedDollarAmount, and again after globalStaticReset nulls those fields. hslTransform
 * sends each pixel through rgbToHsl and then hslToRgb.
 */
package jeopardy2010;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import jg.AnimPlayer;
import jg.Gob;
import jg.JgCanvas;
import jg.util.FastRandom;
import jg.util.text.StringHelper;

import platform.PlatformInterface;

public class Utils
{
	public static void arrayCopy(Object[] src,int i1,Object[] dest,int i2,int num)
	{
		// The count given to System.arraycopy is num-i2+1, not num. With i2 = 2 and num = 5, four
		// elements are copied, so num acts as the last destination index, inclusive.
		System.arraycopy(src,i1,dest,i2,num-i2+1);
	}
	
	/**
	 * proportionA runs from 0 to 256 and weights A; B gets the rest. Each channel is (A*p +
	 * B*(256-p))>>8, and alpha is dropped. Example: A=0xff0000, B=0x0000ff, p=128 gives 0x7f007f.
	 */
	public static int blendColors(int A, int B, int proportionA)
	{
		int AMask = 0x100-proportionA;
		int result = (((AMask*(B&0xff))+(proportionA*(A&0xff)))>>8)+
				((((((A&0xff0000)>>16)*proportionA)+
				(((B&0xff0000)>>16)*AMask))<<8)&0xff0000)+
				((((((A&0xff00)>>8)*proportionA)+
				(((B&0xff00)>>8)*AMask)))&0xff00);
    	return result;
	}
	
	public static int blendColorsHalf(int first, int second)
	{
		// Each channel is halved and masked so bits shifted in from the neighbouring channel are
		// removed, then the halves are summed. The low bit of each channel is lost. Example:
		// 0xff00ff and 0x00ff00 give 0x7f7f7f.
		int newC = ((first>>1)&0x007f7f7f)+((second>>1)&0x007f7f7f);
    	return newC;
	}

	public static void colorLevelsTransform(byte[] src,int startIndex,int endIndex, int low,int high)
	{
		//Handle invalid case (prevent divide by zero)
		if (high==low)
		{
			return;
		}
		
		// endIndex is exclusive. Values at or below low become 0, values at or above high become
		// 255, and values between are stretched linearly. Example: low=50, high=200, val=125 gives
		// 75*255/150 = 127.
		for (int i = startIndex; i < endIndex; i++)
		{
			int val = (src[i] &0xff);
			
			if (val <= low)
				val = 0;
			else if (val >= high)
				val = 0xff;
			else
				val = (int) ((((val-low)*255)/(high-low)));
		
			src[i]=(byte)val;
		}
	}
	
	public static int cosine(int deg)
	{
    	//We need to convert our index so that it'll work with the sine table.
    	deg +=90;
    	while (deg>360) deg-=360;
    	
		return sine(deg);
	}
	
	public static int divideAndRound(int numerator, int denominator, boolean roundUp)	{
		if (roundUp)
			return  (numerator+denominator-1)/denominator;
		else
			return numerator/denominator;
			
	}
	
	public static void draw4PointPolygon(JgCanvas ce,Graphics g,int x1,int y1, int x2,int y2, int x3,int y3, int x4,int y4)
	{
		//Tri1=x1,y1,x2,y2,x3,y3
		ce.graphicsFillTriangle(g,x1,y1,x2,y2,x3,y3);
		//Tri2=x2,y2,x3,y3,x4,y4
		ce.graphicsFillTriangle(g,x2,y2,x3,y3,x4,y4);
	}
	
	public static void drawDebugRegion(Graphics g,int[] region)
	{
		g.setColor(0x00ff0000);
		// region holds x, y, width, height, in that order.
		g.drawRect(region[0],region[1],region[2],region[3]);
	}
	
	public static void drawGobList(Graphics g,Gob[] list,int from,int to,int camx,int camy,int pxStep)
	{
		// The to index is inclusive. Each Gob paints itself offset by the camera position.
		for (int i=from;i<=to;i++)
		{
			list[i].paint(g, camx, camy, pxStep);
		}		
	}
	
	public static void drawLine(Graphics g, int x1, int y1, int x2, int y2)
	{
		g.drawLine(x1, y1, x2, y2);
	}
	
	public static void drawThickLine(Graphics g, int x1, int y1, int x2, int y2, int thickness, boolean rectangle)
	{
		//Use half to handle exact a odd values.
		int half = thickness>>1;
		int xdiff = Math.abs(x1-x2);
		int ydiff = Math.abs(y1-y2);
		
		if (thickness<=1)
		{
			drawLine(g,x1,y1,x2,y2);
		}
		else if (xdiff > ydiff)
		{
			for (int y=-half;y<half;y++)
			{
				//In rectangle mode only the two outer lines are drawn
				if (rectangle && y!=-half && y!=half-1)
					continue;
			
				drawLine(g,x1,y1+y,x2,y2+y);
			}
		}
		else
		{
			for (int x=-half;x<half;x++)
			{
				if (rectangle && x!=-half && x!=half-1)
					continue;
			
				drawLine(g,x1+x,y1,x2+x,y2);
			}
		}
		
	}
	
	public static void drawVerticalGradient(JeopardyCanvas canvas, Graphics g, int x, int y, int width, int height, int startColor, int endColor)
	{
		canvas.imageFillVerticalGradient(g,x,y,width,height,startColor,endColor);
	}

	public static long fpDiv(long x, long y)
	{
		// This is 16.16 fixed-point division. Pre-shifting the numerator keeps the fraction:
		// fpDiv(0x10000, 0x20000) = 0x8000, which is 0.5.
		return (x<<16)/y;
	}
	public static long fpMult(long x, long y)
	{
		// The raw product carries 32 fraction bits, and the shift brings it back to 16. Example:
		// 0x8000*0x8000 >> 16 = 0x4000, so 0.5 times 0.5 gives 0.25.
		return (x*y)>>16;
	}
	
	public static boolean getAsBoolean(int i)
	{
		// Only exactly 1 counts as true; 2 and -1 are false.
		return (i==1);
	}
	public static boolean getAsBoolean(String xmlVal)
	{
		// The comparison is case-insensitive, so "TRUE" and "Yes" are accepted. Anything else is
		// false.
		String tmp = xmlVal.toLowerCase();
		
		return (tmp.equals("1") || tmp.equals("true") || tmp.equals("yes"));
	}	
	
	public static int getAsInt(String xmlVal)
	{
		return JgCanvas.parseInt(xmlVal,-1);
	}
	
	public static int getAsInt(String xmlVal, int defaultVal)
	{
		// Null or whitespace-only text returns defaultVal without calling parseInt.
		return (Utils.isStringEmpty(xmlVal) ? defaultVal : JgCanvas.parseInt(xmlVal,defaultVal));
	}
	
	public static int getAsInt(boolean flag)
	{
		return (flag)?1:0;
	}	
	
	public static String getFormattedDollarAmount(int amount)
	{
		int dollars = Math.abs(amount);
		
		// This reuses the shared static buffer, so initStaticGlobals must have run. Example:
		// -1234567 becomes "-$1,234,567". The comma grouping is applied to the absolute value so
		// the sign goes before the dollar sign.
		sb.setLength(0);
		
		String begin = "";
		
		if (amount < 0)
			begin = "-$";
		else
			begin = "$";
	
		sb.append(begin);
		sb.append(numberWithCommas(dollars));
		
		return sb.toString();
	}	

	public static int getRandom(int maxExclusive)
	{
		// A negative bound is treated as its magnitude, and the result is also made non-negative.
		maxExclusive = Math.abs(maxExclusive);
		int r = random.nextInt(maxExclusive);
		return Math.abs(r);
	}
	
	private static int[] getTouchFriendlyButtonBounds(int[] button)
	{
		// This works on a copy, so the caller's button array is left untouched.
		int[] retVal = new int[button.length];
		
		for (int i=0;i<retVal.length;i++) retVal[i] = button[i];
		
		final int buttonMinSize = 40;
		
		// A width below 40 px is grown to 40, centred on the old box, and then pushed back inside
		// the canvas. Example: x=100, w=20 gives x=90, w=40. An x that goes negative is pinned to
		// 0, and a right edge past canvasWidth is shifted left by the overflow. Height is handled
		// the same way against canvasHeight.
		if (retVal[2] < buttonMinSize)
		{
			int amountShort = (buttonMinSize-retVal[2]);
			retVal[0] -= amountShort>>1;
			retVal[2] = buttonMinSize;
			
			if (retVal[0] < 0)
			{
				retVal[0] = 0;
				retVal[2] = buttonMinSize;
			}
			else if (retVal[0]+retVal[2] > JeopardyCanvas.canvasWidth)
			{
				int amountOff = (retVal[0]+retVal[2]-JeopardyCanvas.canvasWidth);
				retVal[0]-=amountOff;
			}
		}
		
		
		if (retVal[3] < buttonMinSize)
		{
			int amountShort = (buttonMinSize-retVal[3]);
			retVal[1] -= amountShort>>1;
			retVal[3] = buttonMinSize;
			
			if (retVal[1] < 0)
			{
				retVal[1] = 0;
				retVal[3] = buttonMinSize;
			}
			else if (retVal[1]+retVal[3] > JeopardyCanvas.canvasHeight)
			{
				int amountOff = (retVal[1]+retVal[3]-JeopardyCanvas.canvasHeight);
				retVal[1]-=amountOff;
			}
		}
		
		return retVal;
	}	
	
	public static void globalStaticReset()
	{
		// After this runs, random and sb are null until initStaticGlobals is called again.
		random = null;
		sb = null;
		digits = "0123456789abcdef";
	}
	
	/**
	 * Eight fraction bits are used by sine's results and by the RGB channel values in rgbToHsl.
	 */
	static final int FP_SHIFT = 8;
	static final int FP_ONE = (1<<FP_SHIFT);
	
	// Angles are 16 bit fixed point: 0x10000 is a full turn.
	static final int PI = 804;// pi in 8.8 fixed point
	static final int ONE_EIGHTY_DEGREES = 0x8000;
	static final int THREE_SIXTY_DEGREES = 0x10000;
	static final int THREESIXTY_DEGREES = THREE_SIXTY_DEGREES;
	static final int TWO_FORTY_DEGREES = THREESIXTY_DEGREES*2/3;
	static final int TWOFOURTY_DEGREES = TWO_FORTY_DEGREES;
	static final int ONETWENTY_DEGREES = THREESIXTY_DEGREES/3;
	static final int SIXTY_DEGREES = THREESIXTY_DEGREES/6;
	/**
	 * Six in 16.16 form. hslToRgb multiplies hue offsets by it, so one 60-degree sector (a sixth
	 * of a turn) maps to 0 through 1.0.
	 */
	static final int FP_SIX = 6*THREESIXTY_DEGREES;
	
	// Introducing ye olde sine function!
	// Takes whole degrees (0-360) and returns a Taylor series approximation in 8.8 fixed point.
    public static int sine(int deg)
    {
    	// The sign is taken from the unfolded angle, because folding below discards which
    	// half-turn it was in.
    	boolean positive = (deg <= 180);
    
    	// Fold the angle into the first quadrant
    	if (deg > 90)
    	{
    		if (deg < 270)
    		{
    			if (deg < 180)
    				deg = 180 - deg;
    			else
    				deg -= 180;
    		}
    		else
    		{
    			deg = 360-deg;
    		}
    	}
    	
    	// This converts degrees to 8.8 radians: 90 gives 804*90/180 = 402, about 1.57.
    	int ang = (PI*deg/180);
    
    	int val = ang;
    	// The terms are x - x^3/6 + x^5/120. Cubing an 8.8 value yields 24 fraction bits, and
    	// shifting by 16 returns to 8.8. Trace for 90 degrees: val3=991, val=402-165=237, and the
    	// fifth-order term adds 20, giving 257, about 1.0.
    	int val3 =(((val*val*val)>>16));
    	val-=(val3/6);
    	val+=((((val3*((ang*ang)>>FP_SHIFT))/120))>>FP_SHIFT);

    	val = (positive)?val:-val;

    	return val;
    }
    
	/**
	 * Converts an RGB colour to HSL.
	 * 
	 * @param encoded RGB bytes
	 * @return hue, saturation and lightness, or null for a grey colour
	 */
	public static long[] rgbToHsl(byte[] encoded)
    {
    	// Channels are pre-shifted to 8.8, so 255 becomes 0xff00.
    	long redFP = (encoded[0]&0xff)<<FP_SHIFT;
    	long greenFP = (encoded[1]&0xff)<<FP_SHIFT;
    	long blueFP = (encoded[2]&0xff)<<FP_SHIFT;
    	long h, s, l;
    	
    	long maxFP = Math.max(redFP,Math.max(greenFP,blueFP));
    	long minFP = Math.min(redFP,Math.min(greenFP,blueFP));
    	long deltaFP = maxFP-minFP;
    	
    	// Callers must handle null; hslTransform leaves such pixels unchanged.
    	if (maxFP==minFP)
    	{
    		//Hue is undefined for greys
    		return null;
    	}
    	else
    	{
    		if (maxFP == redFP)
    		{
    			if (greenFP >= blueFP)
    			{
    				// Hue is a 16-bit turn. The channel difference divided by delta scales one
    				// 60-degree sector, and the base offset picks the sector. Pure green (0,255,0)
    				// gives 0 + ONETWENTY_DEGREES = 0x5555.
    				h = ((SIXTY_DEGREES*(greenFP-blueFP)/(maxFP-minFP)));
    			}
    			else
    			{
    				//Negative value, so wrap by a full turn
    				h = ((SIXTY_DEGREES*(greenFP-blueFP)/(maxFP-minFP))+THREESIXTY_DEGREES);
    			}
    		}
    		else if (maxFP == greenFP)
    		{
    			h = ( ((SIXTY_DEGREES*(blueFP-redFP)/(maxFP-minFP)) + ONETWENTY_DEGREES));
    		}
    		else
    		{
    			h = ( ((SIXTY_DEGREES*(redFP-greenFP)/(maxFP-minFP)) + TWO_FORTY_DEGREES) );
    		}
    		
    		// Lightness is the midpoint of max and min, in the same 8.8 scale as the channels.
    		l = (maxFP+minFP)>>1;
    	
   			// Saturation is delta over 2L, or over 2-2L in the upper branch, computed in 16.16 by
   			// fpDiv. Pure red gives fpDiv(0xff00, 0xff00) = 0x10000, which is 1.0.
   			if (l <= ONE_EIGHTY_DEGREES)
   			{
   				s = fpDiv((deltaFP),(l<<1));
   			}
   			else
   			{
   				s = fpDiv((deltaFP),0x20000L - (l<<1));
   			}	
    	}
    	
    	return new long[]{ h, s, l};
    }

	/**
	 * Shifts the hue, saturation and lightness of packed RGB bytes.
	 * 
	 * @param inputRGB byte array RGB to be transformed
	 * @param start margin taken off the array length to bound the loop
	 * @param hue 0-360 +/- transform for hue
	 * @param satPerc -100 to +100
	 * @param lightPerc -100 to +100
	 */
	public static void hslTransform(byte[] inputRGB,int start, int hue, int satPerc, int lightPerc)
	{
		// Each pass reads i, i+1 and i+2, starting at index 3, so bytes 0 to 2 are never touched.
		// start must be at least 3 to keep i+2 inside the array.
		for (int i=3;i<=(inputRGB.length)-start;i+=3)
		{
			long[] hsl = rgbToHsl(new byte[] { inputRGB[i+0], inputRGB[i+1], inputRGB[i+2] });
			
			if (hsl == null)
				continue;
			
			// Degrees are turned into a 16-bit turn, so 90 adds 0x4000. A single add or subtract
			// of a full turn then wraps the result.
			hsl[0] += (THREESIXTY_DEGREES*hue/360);
			
			if (hsl[0] < 0x00)
				hsl[0] += THREESIXTY_DEGREES;
			else if (hsl[0] > THREESIXTY_DEGREES)
				hsl[0] -= THREESIXTY_DEGREES;
			
			// Negative percentages scale toward zero. Positive ones move that share of the gap up
			// to 0x10000. Example: saturation 0x8000 with +50 becomes 0xC000.
			if (satPerc < 0)
				hsl[1] = hsl[1]*(100+satPerc)/100L;
			else
				hsl[1] += ((0x10000L-hsl[1])*satPerc/100L);
			
			if (lightPerc < 0)
				hsl[2] = hsl[2]*(100+lightPerc)/100L;
			else
				hsl[2] += ((0x10000L-hsl[2])*lightPerc/100L);
			
			// Results are written back in place over the same three bytes.
			byte[] retColor = hslToRgb(hsl[0], hsl[1], hsl[2]);
			
			inputRGB[i+0]=retColor[0];
			inputRGB[i+1]=retColor[1];
			inputRGB[i+2]=retColor[2];
		}
		
	}

    /**
     * Converts HSL to RGB. Inputs are 16 bit fixed point values, 0x10000 being 1.0.
     * 
     * @param hue
     * @param saturation
     * @param lightNess
     * @return RGB bytes
     */
    public static byte[] hslToRgb(long hue, long saturation, long lightNess)
    {
	    byte[] output = new byte[3];
	
	    //V = L + S - (L * S)
	    long L, V, W;
	    L = lightNess;
	    long maxFP;
	    
	    // Below half lightness V is L*(1+S); otherwise it is L+S-L*S. Both are computed with 16.16
	    // multiplies.
	    if (lightNess < 0x8000L)
	    	V=fpMult(lightNess,(saturation+0x10000L));
	    else
	    	V=(lightNess+saturation)-fpMult(lightNess,saturation);
	    
	    //W = 2 * L - V
	    W = fpMult(0x20000L,L)-V;
	
	    // Red and blue are read at hue plus and minus 120 degrees and green at the hue itself.
	    // Each offset is wrapped once into a single turn.
	    long[] RGBFP = new long[] {hue+ONETWENTY_DEGREES,hue,hue-ONETWENTY_DEGREES};
	
		for(int i=0;i<RGBFP.length;i++)
		{
			if (RGBFP[i]<(0)) RGBFP[i] += THREESIXTY_DEGREES;
			else if (RGBFP[i]>THREESIXTY_DEGREES) RGBFP[i] -= THREESIXTY_DEGREES;			
		}
	
		for(int i=0;i<RGBFP.length;i++)
		{
			maxFP=(V-W);
			
			// Each channel rises from W to V over the first 60 degrees, stays at V until 180,
			// falls back to W by 240, and stays at W after that.
			if (RGBFP[i] < SIXTY_DEGREES)
			{
				RGBFP[i] = W + fpMult(maxFP,(fpMult(FP_SIX,RGBFP[i])));
			}
			else if (RGBFP[i] < ONE_EIGHTY_DEGREES)
			{
				RGBFP[i] = V;
			}
			else if (RGBFP[i] < TWO_FORTY_DEGREES) 
			{
				RGBFP[i] = W + fpMult(maxFP,(fpMult((TWO_FORTY_DEGREES - RGBFP[i]),FP_SIX)));
			}
			else
			{
				RGBFP[i] = W;
			}			
		}	
	
		for(int i=0;i<RGBFP.length;i++)
		{
			// Each channel is shifted down eight bits and keeps only the low byte.
			output[i]=(byte) (RGBFP[i]>>8);
		}
	
	    return output;
    }
	
    public static int interpolateValue(int from, int to, int progress)
    {
    	// progress is a percentage. Example: 10 to 20 at 50 gives 15. Integer division truncates
    	// toward zero.
    	return ( (( to-from ) * progress/100) + ( from ) );
    }
	
	public static boolean isStringEmpty(String s)
	{
		// null, "" and "   " all count as empty.
		return (((s == null)||(s.trim().length() == 0)));
	}
	
	public static int[] interpolatePoint(int x1, int y1, int x2, int y2, int progress)
	{
		// Each axis is interpolated as in interpolateValue, with progress as a percentage.
		return new int[]{  ( ((x2-x1)*progress/100)  + (x1)),  ( ( (y2-y1)*progress/100)  + (y1))};
	}	
	public static int[] interpolatePoint(int[] From, int[] To, int progress)
	{
		return interpolatePoint(From[0], From[1], To[0], To[1], progress);
	}
	
	public static int loadByteArray(byte[] rawData, byte[] output, int i)
	{
		// Reads start at rawData[i], and the returned offset points just past the bytes consumed
		// so the next load can continue from it.
		for(int j=0;j<output.length;j++)
		{
			output[j] = rawData[i++];
		}
		
		return i;
	}
	
	public static int loadIntArray(byte[] rawData, int[] output, int i)
	{
		for(int j=0;j<output.length;j++)
		{
			// Each int takes four big-endian bytes, so i advances by four.
			output[j] = readIntFromBytes(rawData,i);
			i+=4;
		}
		
		return i;
	}

	public static int loadShortArray(byte[] rawData, short[] output, int i)
	{
		for(int j=0;j<output.length;j++)
		{
			output[j] = readShortFromBytes(rawData,i);
			i+=2;
		}
		
		return i;
	}
	
	public static int loadTransform(short[][] input, int numRows, int rowSize,byte[] dataStream, int i)
	{
		for (int row=0;row<numRows;row++)
		{
			for (int j=0;j<rowSize;j++)
			{
				// input must already hold numRows rows of at least rowSize shorts. They are filled
				// row by row from two-byte big-endian values.
				input[row][j] = readShortFromBytes(dataStream,i);
				
				i+=2;
			}
			
		}
		
		return i;
	}	
	
	public static String numberWithCommas(int num)
	{
		String text = Integer.toString(num);
		// This is a local buffer that shadows the static sb, so getFormattedDollarAmount can call
		// it while its own text is still in the shared buffer.
		StringBuffer sb = new StringBuffer(text);
	
		int j=3;
		
		// Commas are inserted from the right. Example with 1234567: insert at index 4, then at
		// index 1, giving "1,234,567". j grows by four to step over the comma already added.
		while (j<sb.length())
		{
			 sb.insert((sb.length()-j), ',');
			 //Skip the next group of three and the comma just inserted
			 j+=4;
		}
		
		return sb.toString();
	}
	
	//Parses four hex digits into each char
	public static char[] parseCharHex(String input)
	{
		char[] output = new char[input.length()>>2];
		
		// Each pass advances i three extra times, so it consumes four characters. i>>2 stays the
		// same across one group, and lowercase digits are required to match the table.
		for (int i=0;i<input.length();i++)
		{
			output[i>>2] = (char)(digits.indexOf(input.substring(i, i+1))<<12);
			output[i>>2] |= (char)((digits.indexOf(input.substring(++i, i+1))<<8));
			output[i>>2] |= (char)((digits.indexOf(input.substring(++i, i+1))<<4));
			output[i>>2] |= (char)((digits.indexOf(input.substring(++i, i+1))));
		}
		
		return output;
	}
	
	public static byte[] parseHex(String input)
	{
		byte[] output = new byte[input.length()>>1];
		
		for (int i=0;i<input.length();i++)
		{
			// Two characters make a byte, high nibble first: "1f" gives 0x1f. Only lowercase
			// digits are found in the table.
			output[i>>1] = (byte)(digits.indexOf(input.substring(i, i+1))<<4);
			output[i>>1] |= (byte)(digits.indexOf(input.substring(++i, i+1)));
		}
		
		return output;
	}
	
	public static String parseMessage(String message)
	{
		StringBuffer buffer = new StringBuffer(message);
	
		// The placeholder is replaced by a device name from the first PlatformInterface check that
		// matches, or by the default name. Text without the placeholder is returned unchanged.
		if (message.indexOf("{DEVICE}") != -1)
		{
			String deviceTxt = "iPhone";
			
			if (PlatformInterface.IsIPod())
				deviceTxt = "iPod";
			else if (PlatformInterface.IsIPad())
				deviceTxt = "iPad";
			else if (PlatformInterface.IsMotodroid())
				deviceTxt = "Motodroid";
			
			StringHelper.replaceAll(buffer,"{DEVICE}",deviceTxt);
		}
		
		return buffer.toString();
	}
	public static int readIntFromByteArray(byte[] bytes, int i)
	{
			// The bytes are read big-endian. This gives the same result as readIntFromBytes,
			// unrolled.
			int c0=(((bytes[i])&0xff)<<24);
			int c1=(((bytes[i+1])&0xff)<<16);
			int c2=(((bytes[i+2])&0xff)<<8);
			int c3=((bytes[i+3])&0xff);		    	
	
			return c0|c1|c2|c3;		
	}
	
	public static int readIntFromBytes(byte[] input, int startPos)
	{
		return readValFromBytes(input,startPos,4);
	}	
	
	public static short readShortFromByteArray(byte[] bytes, int i)
	{
			// The cast keeps the sign: bytes 0xff, 0xfe give -2.
			return (short)( ((((bytes[i])&0xff)<<8)  | ((bytes[i+1])&0xff))); 
	}	
	
	public static short readShortFromBytes(byte[] input, int startPos)
	{
		return (short)readValFromBytes(input,startPos,2);
	}		
	
	public static int readValFromBytes(byte[] input, int startPos, int len)
	{
		int  val = 0;
		for (int i=0;i<len;i++)
		{
	    	// Each step shifts the accumulated value one byte left, so a len above 4 pushes the
	    	// earliest bytes out of the int.
	    	val = ((val<<8)|(input[startPos+i]&0xFF));
		}	
		
		return val;
	}	

	public static void rewindAnimation(AnimPlayer player)
	{
		// Re-applies the player's current animation index before resetting it.
		rewindAnimation(player,player.getAnimIndex());
	}
	
	public static void rewindAnimation(AnimPlayer player, int index)
	{
		player.setAnimIndex(index);
		player.setX(0);
		player.update(0);
	}

	public static void setGraphicsClipFromArray(Graphics g,int[] clip)
	{
		g.setClip(clip[0],clip[1],clip[2],clip[3]);
	}

	public static void setGraphicsClipToArray(Graphics g,int[] clip)
	{
		// This stores the current clip in the same x, y, width, height order that
		// setGraphicsClipFromArray restores. clip needs at least four slots.
		clip[0]= g.getClipX();
		clip[1]= g.getClipY();
		clip[2]= g.getClipWidth();
		clip[3]= g.getClipHeight();
	}
	
	public static void shuffleIntArray(int[] array, int startindex, int endindex)
	{
		int swap,swap2;
		int diff = endindex - startindex;
		
		// endindex is exclusive. Each position swaps with a random index in [startindex,
		// endindex), using the shared generator.
		for (int i=startindex;i<endindex;i++)
		{
			swap = getRandom(diff)+startindex;
			
			swap2 = array[i];
			array[i] = array[swap];
			array[swap] = swap2;
		}
	}

	public static void systemOutArray(byte[] array)
	{
	}
	
	public static void systemOutArray(int[] array)
	{
	}
	
	public static String toHex(byte[] inputStream)
	{
		StringBuffer sb = new StringBuffer();
		
		int k=0;
		for (int i=0;i<inputStream.length;i++)
		{
			// Two digits are written per byte, high nibble first, the inverse of parseHex: 0x1f
			// gives "1f".
			k=inputStream[i]&0xff;
			sb.append(digits.charAt(k>>4));
			sb.append(digits.charAt(k&15));
		}
		
		return sb.toString();
	}

	public static String toHex(char[] inputStream)
	{
		StringBuffer sb = new StringBuffer();
		
		int k=0;
		for (int i=0;i<inputStream.length;i++)
		{
			// Four digits are written per char, the inverse of parseCharHex.
			k=inputStream[i]&0xffff;
			sb.append(digits.charAt(((k>>12)&15)));
			sb.append(digits.charAt(((k>>8)&15)));
			sb.append(digits.charAt(((k>>4)&15)));
			sb.append(digits.charAt(((k)&15)));
		}
		
		return sb.toString();
	}
	
	public static int wrap(int val,int size)
	{
		// This wraps by one step only, not by modulo. With size 5, val 5 gives 0 and -1 gives 4,
		// but val 7 also gives 0.
		if (val>=size) val=0;
		if (val<0) val=size-1;
		return val;
	}	
	
	public static int writeIntArray(int[] input, byte[] array, int i)
	{
		for(int j=0;j<input.length;j++)
		{
			// Each int is written as four big-endian bytes. The returned offset points past the
			// last one.
			writeIntToBytes(array,i,input[j]);
			i+=4;
		}
		
		return i;
	}	
	
	public static int writeIntToByteArray(byte[] bytes, int i, int val)
	{
		// The bytes are written big-endian, and the index after the fourth byte is returned.
		bytes[i++]=(byte) (val>>24);
		bytes[i++]=(byte) (val>>16);
		bytes[i++]=(byte) (val>>8) ;
		bytes[i++]=(byte) (val);
		
		return i;
	}

	public static void writeIntToBytes(byte[] output, int i, int val)
	{
		// Filling from the last byte backward gives the same big-endian layout as
		// writeIntToByteArray, but no offset is returned.
		for (int h=3;h>=0;h--)
		{
			output[i+h]=(byte) (val&0xff);
			val>>=8;
		}
	}
	public static int writeShortToByteArray(byte[] bytes, int i, short input)
	{
		// The high byte is written first, and the index after both bytes is returned.
		bytes[i++] = (byte)(input>>8);
		bytes[i++] = (byte)(input);
		
		return i;
	}
	
	public static String[] splitString(String input, String splitter)
	{
		String[] retVal = null;
		
		// Every character of splitter acts as its own separator, not the string as a whole.
		char[] splitArray = new char[splitter.length()];
		for (int i=0;i<splitArray.length;i++)
		{
			splitArray[i] = splitter.charAt(i);
		}
		
		retVal = splitString(input, splitArray);
		
		return retVal;
	}
	
	private static String[] splitString(String input, char[] splitter)
	{
		StringBuffer tmpBuf;
				
		Vector<String> retVal = new Vector<String>();
		
		int nPos;
		int ndxLoopPos = input.length();
		
		//Find the first occurrence of any splitter character
		for (int j=0;j<splitter.length;j++)
		{
			nPos = input.indexOf(splitter[j], 0);
			if (nPos > -1)
			{
				if (nPos < ndxLoopPos)
				{
					ndxLoopPos = nPos;
				}
			}
		}
		
		int strPos = 0;
		while ((strPos != -1)&&(ndxLoopPos >= 0)&&(ndxLoopPos <input.length()))
		{
			// Pieces are trimmed, and empty ones are dropped, so consecutive separators add
			// nothing. Example: "a, b,,c" split on "," gives a, b, c.
			tmpBuf = new StringBuffer(input.substring(strPos, ndxLoopPos).trim());
			
			if (tmpBuf.length() > 0)
				retVal.addElement(tmpBuf.toString());		
			
			//Next piece starts after the splitter just found
			strPos = ndxLoopPos+1;
			// Seeding with the first separator's position, or -1, lets the scan below pick any
			// earlier match. A -1 left after the scan ends the loop.
			ndxLoopPos = input.indexOf(splitter[0], strPos);
			
 			for (int j=0;j<splitter.length;j++)
			{
				nPos = input.indexOf(splitter[j], strPos);
				if (nPos > -1)
				{
					if ((ndxLoopPos == -1)||(nPos < ndxLoopPos))
					{
						ndxLoopPos = nPos;
					}
				}
			}
		}
	
		// Text after the last separator becomes the final piece, again only if it is non-empty
		// after trimming.
		tmpBuf= new StringBuffer(input.substring(strPos).trim());
		
		if (tmpBuf.length() > 0)
			retVal.addElement(tmpBuf.toString());	
		
		String[] splitArray;
		
		splitArray = new String[retVal.size()];
			
		for (int i=0;i<splitArray.length;i++)
		{
			splitArray[i] = (String) retVal.elementAt(i);
		}
	
		return splitArray;
	}
	
	public static String[] splitStringAtSpaces(String input)
	{
		int strBeginPos = 0,strEndPos = 0;
		int itemCount = 0;
		strEndPos = input.length();
		
		//Find out how many items there are.
		int space = ' ';
		
		// The first pass only counts the words so the array can be sized. A gap counts only when
		// the next space lies past j, so runs of spaces are skipped.
		for (int j=0;j<strEndPos;j++)
		{
			strBeginPos = input.indexOf(space, j);
		
			if (strBeginPos==-1)
				strBeginPos = strEndPos;
			
			if (strBeginPos>j)
			{
				itemCount++;
				j=strBeginPos;
			}
		}		
		
		
		String[] output = new String[itemCount];

		int c=0;		
		// The second pass repeats the same scan to fill the array. Example: "a  bc" gives a and
		// bc.
		for (int j=0;j<strEndPos;j++)
		{
			strBeginPos = input.indexOf(space, j);
			if (strBeginPos==-1)
				strBeginPos = strEndPos;	

			if (strBeginPos>j)
			{
				output[c++] = input.substring(j,strBeginPos);
				j=strBeginPos;
			}
		}
		
		return output;
	}
	
	/**
	 * Null until initStaticGlobals runs.
	 */
	private static FastRandom random;
	/**
	 * A shared scratch buffer. getFormattedDollarAmount clears it with setLength(0) before use.
	 */
	public static StringBuffer sb;
	/**
	 * Lowercase hex digits, where the index equals the digit's value. Every hex parse and print
	 * goes through this table.
	 */
	private static String digits = "0123456789abcdef";
	
	public static void initStaticGlobals()
	{
		random = new FastRandom();
		sb = new StringBuffer(64);
	}
}
