/*
 * Builds one leaderboard row as three single-line text scrollers placed left to right: rank, user
 * name and dollar score, all at one y centred in the row height. Rank and score widths are
 * reserved from sample strings, and the user field gets the space between them. update advances
 * the user and score fields but not the rank, and the getters expose all three as labels.
 */
package jeopardy2010.customgui;

import gui.Component;
import gui.Label;

import jeopardy2010.JeopardyCanvas;

import jg.util.text.RichFont;

public class LeaderboardTextFields extends Component implements JeopardyComponentConstants
{

	private SingleLineTextScroller rankText;
	private SingleLineTextScroller userText;
	private SingleLineTextScroller scoreText;
	
	public LeaderboardTextFields(RichFont font, int rank, String user, int score, int x, int y, int w, int h)
	{
		type = COMPONENT_TYPE_LEADERBOARD_TEXT_FIELD;
		
		int rankWidth = font.getWidth( "999." );
		int scoreWidth = font.getWidth( "$9999999" );
		int userMaxWidth = w - scoreWidth;
		   
		// x and width are rewritten before each scroller is built, while y and height stay as
		// first set.
		int[] textScrollerRegion = new int[4];
		
		StringBuffer sb = new StringBuffer( 10 );
		   JeopardyCanvas.appendInt( sb, rank );
		   String rankStr = sb.toString();
		   
	    textScrollerRegion[0] = x;
	    // Centres one text line vertically: a 30-high row with a 20-high font puts the text at y +
	    // 5.
	    textScrollerRegion[1] = ( h - font.getHeight() ) >> 1;
	    textScrollerRegion[1] += y;
	    textScrollerRegion[2] = rankWidth;
	    textScrollerRegion[3] = h;
	    rankText = new SingleLineTextScroller( font, rankStr, textScrollerRegion, -1, 15 );
	      
	    textScrollerRegion[0] = x + rankWidth;
	    textScrollerRegion[2] = w - rankWidth - scoreWidth;
	    userText = new SingleLineTextScroller( font, user, textScrollerRegion, -1, 15 );
	    
	    sb.setLength( 0 );
	    sb.append( '$' );
	    JeopardyCanvas.appendInt( sb,  score );
	    
	    int textScoreWidth = font.getWidth( sb.toString() );
	    
	    // A short score gets only its own width, flush with the right edge; for example, w = 200
	    // and a 50-wide score start it at x + 150. A score at least as wide as the reserved width
	    // gets the reserved box at the right edge instead.
	    if ( textScoreWidth < scoreWidth )
	    {
	      textScrollerRegion[0] = x + w - textScoreWidth;
	      textScrollerRegion[2] = textScoreWidth;
	    } else {
	      textScrollerRegion[ 0 ] = x + w - scoreWidth;
	      textScrollerRegion[ 2 ] = scoreWidth;
	    }
	    scoreText = new SingleLineTextScroller( font, sb.toString(), textScrollerRegion, -1, 15 );
	}
	
	public Label getRankLabel(){
		return rankText;
	}
	
	public Label getScoreLabel()
	{
		return scoreText;
	}
	
	public Label getUserLabel()
	{
		return userText;
	}
	
	@Override
	public void update( int deltaTime)
	{
		userText.update( deltaTime );
		scoreText.update( deltaTime );
	}
}
