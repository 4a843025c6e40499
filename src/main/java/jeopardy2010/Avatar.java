/*
 * Builds and animates one player avatar from gob parts: face, glasses, beard, hat, hair and body.
 * Each part is looked up by a feature index, some are recoloured through the shared HSL filter,
 * and all are copied into slots of one Gob array that the avatar's AnimSet draws. Feature indices
 * come from a random roll, from persistence, from a 9-byte record or a mapped 3D record, or from
 * stepping with nextFeature, which reloads only the parts it changed. Loading is split into steps:
 * requestToLoadGobs resets the step counter, then loadGobsPart is called until it returns true,
 * and after that the stored avatarState is applied again. update then runs the idle state machine,
 * the clap delay and any timed switch to a queued state.
 */
package jeopardy2010;

import generated.Anims;
import generated.Avatar3Dto2DMap;
import generated.Gobs;

import javax.microedition.lcdui.Graphics;

import jg.AnimPlayer;
import jg.AnimSet;
import jg.Gob;
import jg.JgCanvas;

public class Avatar extends AnimPlayer implements AvatarConst, Gobs, Anims {
   
	/**
	 * One filter object shared by every avatar; each get*Transform overwrites its fields just
	 * before requesting filtered gobs, so two such requests must not interleave.
	 */
	static HSLFilter filter = new HSLFilter();
	/**
	 * One flag per avatar pack; getRandomFeature counts the true entries, and getPreviousIndex
	 * reads entry 0 when it wraps, so this array must be set before either runs.
	 */
	public static boolean[] availableAvatarPacks = null;
    
    //features' index
     public int hairColor;
     public int gender;
     public int beard;
     public int hat;
     public int clothingColor;
     public int clothing;
     public int skinColor;
     public int glasses;
     public int hairStyle;
     
     /**
      * Countdown toward nextState; -1 together with nextState == -1 means no switch is queued.
      */
     public int currentStateTimer = -1;
     public int nextState = -1;
     
     public static final int LOAD_PART_NUMBER = 7;
     /**
      * Gender of the anim set currently held, so that requestToLoadGobs fetches a new set only
      * after a gender change.
      */
     int currentGender;
     
     final String avatarName;
     
     
     /**
      * Next step for loadGobsPart, from 0 to 6; only requestToLoadGobs sets it back to 0.
      */
     int loadingPart;
     int currentIdleState;
     
     /**
      * Counts finished animations since the last setAvatarState; after more than
      * MIN_IDLE_PER_STATE of them, the idle machine may also pick the animations that change
      * position.
      */
     int idleTimer;
     /**
      * 0 is idle, 3 is ready to clap, 4 and 7 play animation 37, 5 plays an animation based at 35;
      * any other non-idle state returns to idle when its animation ends.
      */
     int avatarState;
     
     boolean readyToClap;
     int timeToClap;
     /**
      * Delay sequence for GetClapTime: 18 entries, each 0, 15 or 30, which are scaled by 10 into
      * clap delays of 0, 150 or 300.
      */
     final static byte tab [] = { 0, 15, 30, 0, 30, 15, 15, 0, 30, 15, 30, 0, 30, 0, 15, 30, 15, 0 };
     
     static final int MIN_IDLE_PER_STATE= 5;
     
     //idle state
     static final int IDLE_STATE_CENTER = 0;
     static final int IDLE_STATE_CENTER_LEAN = 1;
     static final int IDLE_STATE_RIGHT = 2;
     static final int IDLE_STATE_RIGHT_LEAN = 3;
     static final int IDLE_STATE_LEFT = 4;
     static final int IDLE_STATE_LEFT_LEAN = 5;
    
     /**
      * Static, so every avatar draws from the same position in tab and consecutive calls get
      * consecutive entries; -1 means a random start has not been chosen yet.
      */
     static int count = -1;
     /**
      * Returns tab[count] * 10 and advances count. The start position is random and count wraps to
      * 0 once it passes 17. Example: count 1 gives tab[1] = 15, so the result is 150 and count
      * becomes 2.
      */
     int GetClapTime()
     {
         if(count == -1)
             count = Utils.getRandom(15);
         if(count > 17)
             count = 0;

         int ret;
         
         ret = tab[count]* 10;
         count++;
        return ret ;
     }
    //sprites
     Gob[] avatarGobs;
     
     AnimSet avatarAnimSet;
    

    public Avatar(String id)
    {
        super();
        
         avatarName = id;
         readyToClap = false;
         timeToClap = 0;
         
    }
    

         public static void initStaticGlobals()
         {
             // Creates the shared filter without touching the pack flags or the clap sequence;
             // globalStaticReset below also clears those.
             filter = new HSLFilter();         
         }
         public static void globalStaticReset()
         {
             filter = new HSLFilter();    
             availableAvatarPacks = null;
             count = -1;
         }

        /**
         * Maps an element type code to a fixed base number. For clothing and hair style, the
         * constant depends on whether genreSwitchOffset is 1. Any type other than 3, 4, 8, 9 or 10
         * gives -1.
         */
        public static int getAvatarElementIndex(int genreSwitchOffset, int elementType, int avatarIndex)
        {
           int ret=-1;

           // avatarIndex has no effect here: its stride is 0
           switch(elementType)
           {
                   case 3: //clothing
                   {
                        if (genreSwitchOffset == 1)
                             ret = avatarIndex * 0 + 31;
                        else
                             ret = avatarIndex * 0 + 36;
                        break;
                   }
                   case 4: //hair style
                   {
                        if(genreSwitchOffset == 1)
                            ret = avatarIndex * 0 + 65;
                        else 
                            ret = avatarIndex * 0 + 77;

                            break;
                   }
                   case 8: //glasses
                   {
                        ret = avatarIndex * 0 + 52;

                        break; 
                   }
                   case 9: //hat
                   {
                        ret = avatarIndex * 0 + 83;

                        break;
                   }
                   case 10: //beard
                   {
                         ret = avatarIndex * 0 + 26;

                         break;
                   }
           } // end switch

          return ret;
        }// end getElementIndex

        /**
         * Steps a feature index back by one within the choice count for its type: 5 for clothing
         * (3) and beard (10), 12 for hair style (4), 9 for glasses (8), 6 for hat (9). Any other
         * type returns 0. With certitude 0, an index below 0 wraps to count - 1, whether or not
         * pack 0 is flagged. Example: clothing 0 becomes 4.
         */
        int getPreviousIndex(int currentIndex, int m_a_i_theme_modulo)
        {
                int nextIndex;
                int index;
                int certitude = 0; // elements per extra avatar pack
                switch(m_a_i_theme_modulo)
                {
                    case 3: index = 5; break;
                    case 4: index = 12; break;
                    case 8: index = 9; break;
                    case 9: index = 6; break;
                    case 10: index = 5; break;
                    default: return 0;
                }
                    
                    nextIndex = currentIndex - 1;
                    // Indices already inside 0..index-1 skip this block and return currentIndex -
                    // 1 unchanged.
                    if((nextIndex >= index || nextIndex < 0))
                    {
                        if(nextIndex < 0)
                        {
                             // wrap around to the last element
                             nextIndex = index + certitude;
                             nextIndex--;
                        }
                       int pack = certitude != 0 ? (nextIndex - index) / certitude : 0;
                  
                              for(int i = pack ; i >= 0; i--)
                               {
                                   if (availableAvatarPacks[pack] == true)
                                       return nextIndex;
                                    
                                    nextIndex = (i * certitude) + index;
                                    nextIndex--; 
                               }
                    }
            return nextIndex;
        }//end getPreviousIndex

        /**
         * Steps a feature index forward by one, using the same per-type choice counts as
         * getPreviousIndex, and returns 0 for unknown types. With certitude 0, a step that reaches
         * the count wraps to 0. Example: glasses (8) at 8 becomes 9, which equals index, so the
         * result is 0.
         */
        int getNextIndex(int currentIndex, int m_a_i_theme_modulo)
        {
                int nextIndex;
                int index;
                int certitude = 0; // elements per extra avatar pack
                switch(m_a_i_theme_modulo)
                {
                    case 3: index = 5; break;
                    case 4: index = 12; break;
                    case 8: index = 9; break;
                    case 9: index = 6; break;
                    case 10: index = 5; break;
                    default: return 0;
                }
                    
                    nextIndex = currentIndex + 1;
                    if(nextIndex >= index)
                    {
                        if (nextIndex == (index + certitude))
                            nextIndex = 0; // wrap around to the first element
                        else
                        {
                            int pack = (nextIndex - index) / certitude ;
                       
                              for(int i = pack ; i < 5; i++)
                               {
                                   if(availableAvatarPacks[i] == true)
                                       return nextIndex;
                                    
                                    nextIndex = ((pack + 1) * certitude) + index;
                               }
                              return 0;
                        }

                    }
                      
            return nextIndex;
        }//end getNextIndex

         /**
          * Picks a random feature value from moduloOffset base choices plus m_a_i_theme_modulo
          * extra choices for each available pack. Callers in this class pass 0 for the second
          * argument, so the draw is Utils.getRandom(moduloOffset).
          */
         public static int getRandomFeature(int moduloOffset, int m_a_i_theme_modulo)
         {

              int ret = 0;
              int i =0 ;
              int index =-1;
              int nb = 0;

              for( i = 0 ; i < availableAvatarPacks.length; i++)
              {
                   if(availableAvatarPacks[i] == true)
                       nb++;
              }

               // Example: moduloOffset 12, two packs flagged and m_a_i_theme_modulo 0 give
               // Utils.getRandom(12 + 2 * 0) = Utils.getRandom(12).
               ret =  Utils.getRandom( moduloOffset + (nb * m_a_i_theme_modulo));
               i = 0;
               index = ret - moduloOffset;
               
               while(m_a_i_theme_modulo > 0 && index >= 0 && i < 0)
               {
                    if(availableAvatarPacks[i] == true)
                        index = index - m_a_i_theme_modulo;
                    else
                    {
                        i++;
                        ret +=  m_a_i_theme_modulo;
                    }
               }
            
					return  ret;

         }//end getRandomFeature

        


  /**
   * Rolls every feature. A genderToSet outside 0..1 rolls the gender instead of using it.
   * availableAvatarPacks must be non-null, because getRandomFeature walks it.
   */
  public void randomizeAvatar(int genderToSet)
  {
	  if (genderToSet < 0 || genderToSet > 1 )
		  gender = Utils.getRandom(2);//0 incl 1 excl
	  else
		  gender = genderToSet;
      hairStyle = getRandomFeature(12, 0);
      
      if( Utils.getRandom(100) <= 50 )
         hat = getRandomFeature(6, 0); 
      else
         hat = 0;
      
      // Hat 5 forces gender 1 after the gender was set, so it overrides even an explicit
      // genderToSet.
      if(hat == 5)
          gender = 1;
      
      clothing = getRandomFeature(5, 0);
      
      skinColor = Utils.getRandom( 3 );
      hairColor = Utils.getRandom( 7 );
      clothingColor = Utils.getRandom( 7 );
      glasses = getRandomFeature(9, 0);
      // Glasses are rolled first and then cleared when this second roll is 60 or below, so most
      // avatars end up with no glasses.
      if( Utils.getRandom(100) <= 60 )
         glasses = 0;
      
      // Only gender 0 can get a beard; any other gender gets beard 0 on every path.
      if (gender == 0)
      {
    	  if( Utils.getRandom(100) <= 50 )
    		  beard = getRandomFeature(5, 0);
    	  else
    		  beard = 0;
      }
      else
         beard = 0;
  }
  
  /**
   * Steps the feature picked by genreIndex; left true steps forward and false steps back.
   * Afterwards it reloads only the gob slots that feature affects. Colours wrap within their
   * count, and skin colour wraps within 0..2.
   */
  public void nextFeature(int genreIndex, boolean left)
  {
    if(genreIndex == 2)//gender
    {
    	gender = gender == 0 ? 1 : 0;
        // A gender change needs a different anim set and a gob array of a different size, so the
        // whole avatar is rebuilt synchronously.
        loadGobs();
    }
    else if (genreIndex == 3)//clothing
    {
    	if(left == true)
    		clothing = getNextIndex(clothing, 3);
    	else
    		clothing =getPreviousIndex(clothing, 3);

    	loadBody( JeopardyCanvas.instance,avatarGobs, gender, clothing, clothingColor );
    }
	else if (genreIndex == 6)//clothing color
	{
        clothingColor += (left==true) ?  1 : -1;
        if(clothingColor >= AVATAR_CLOTHING_COLORS_COUNT)
        	clothingColor = 0;
        else if(clothingColor < 0)
        	clothingColor = AVATAR_CLOTHING_COLORS_COUNT -1;

        loadBody( JeopardyCanvas.instance,avatarGobs, gender, clothing, clothingColor );
	}
    else if (genreIndex == 8)//glasses
    {
    	if(left == true)
    		glasses =  getNextIndex(glasses, 8);
    	else
    		glasses =  getPreviousIndex(glasses, 8);

        // The face goes first because it puts the blank face gob into the glasses slots when
        // glasses is 0; loadGlasses then writes those slots only when glasses is above 0.
        loadFace(avatarGobs, gender, skinColor, glasses);
        loadGlasses(avatarGobs, gender, glasses);
    }
    else if (genreIndex == 7)//hair color
    {
    	hairColor += (left==true) ?  1 : -1;
    	if(hairColor >= AVATAR_HAIR_COLORS_COUNT )
    		hairColor = 0;
    	else if(hairColor < 0)
    		hairColor = AVATAR_HAIR_COLORS_COUNT -1;
    	
    	// Beard and hair share the hair colour filter, so both are reloaded.
    	loadBeard(avatarGobs, gender, beard, hairColor);
    	loadHair(avatarGobs, gender, hairStyle, hairColor,hat);
    }
    else if (genreIndex == 9)//accessory
    {
    	if(left == true)
    		hat =  getNextIndex(hat, 9);
    	else
    		hat =  getPreviousIndex(hat, 9);

        // The hair source offset depends on whether a hat is worn, so hair must be reloaded after
        // any hat change.
        loadHat(avatarGobs, gender, hat );
		loadHair(avatarGobs, gender, hairStyle, hairColor,hat);
    }
	else if (genreIndex == 4)//hair style
    {
    	if(left == true)
    		hairStyle =  getNextIndex(hairStyle, 4);
    	else
    		hairStyle =  getPreviousIndex(hairStyle, 4);

		loadHair(avatarGobs, gender, hairStyle, hairColor,hat);
    }
    else if (genreIndex == 5)//skin color
    {
    	skinColor += (left==true) ?  1 : -1;
    	if(skinColor >= 3)
    		skinColor = 0;
    	else if(skinColor < 0)
    		skinColor = 2;
    	
		loadFace(avatarGobs, gender, skinColor, glasses);
    }
	else if (genreIndex == 10)//beard
    {
    	if(left == true)
    		beard =  getNextIndex(beard, 10);
    	else
    		beard =  getPreviousIndex(beard, 10);

	    loadBeard(avatarGobs, gender, beard, hairColor);
    }
  }//end neFeature

/**
 * Packs the features into 9 bytes in the order that setAvatar reads back and that
 * saveFirstAvatarData stores under properties 5 to 13. Returns null while no saved avatar is
 * flagged.
 */
public byte[] getAvatarData()
{
return JeopardyCanvas.savedAvatarExists ? new byte[]{(byte) gender, (byte) hairStyle, (byte) hat, (byte) clothing, (byte) skinColor, (byte) hairColor, (byte) clothingColor, (byte) glasses, (byte) beard} : null ;
}

/**
 * Same 9-byte layout, read from stored properties 5 to 13 instead of from this avatar's fields.
 */
public byte[] getAvatarData(PersistenceMemory persistenceMemory)
{
return JeopardyCanvas.savedAvatarExists ? new byte[]{persistenceMemory.getByteProperty(5), persistenceMemory.getByteProperty(6), persistenceMemory.getByteProperty(7), persistenceMemory.getByteProperty(8), persistenceMemory.getByteProperty(9), persistenceMemory.getByteProperty(10), persistenceMemory.getByteProperty(11), persistenceMemory.getByteProperty(12), persistenceMemory.getByteProperty(13)} : null ;
}


/**
 * A 9-byte array is taken as the native layout, byte for byte. Any other length is treated as a 3D
 * record whose bytes are remapped through the Avatar3Dto2DMap tables. For gender 0 that reads up
 * to av[8], so such arrays need at least 9 entries.
 */
public void setAvatar(byte[] av)
{
	if (av.length == 9)
	{
		gender = av[0];
		hairStyle = av[1];
		hat = av[2];
		clothing = av[3];
		skinColor = av[4];
		hairColor = av[5];
		clothingColor = av[6];
		glasses = av[7];
		beard = av[8];
	}
	else
	{
		//3D convert
		gender = av[0];
		skinColor = Avatar3Dto2DMap.AVATAR_3D_TO_2D_MAP_SKIN_COLOR[av[4]];
		hairColor = Avatar3Dto2DMap.AVATAR_3D_TO_2D_MAP_HAIR_COLOR[av[5]];
		clothingColor = Avatar3Dto2DMap.AVATAR_3D_TO_2D_MAP_BODY_COLOR[av[6]];
		// Style tables are split by gender; the female branch ignores av[8] and sets beard to 0.
		if (gender == 0)
		{
			hairStyle = Avatar3Dto2DMap.AVATAR_3D_TO_2D_MAP_HAIR_MALE[av[1]];
			hat = Avatar3Dto2DMap.AVATAR_3D_TO_2D_MAP_HAT_MALE[av[2]];
			clothing = Avatar3Dto2DMap.AVATAR_3D_TO_2D_MAP_TOP_MALE[av[3]];
			glasses = Avatar3Dto2DMap.AVATAR_3D_TO_2D_MAP_GLASSES_MALE[av[7]];
			beard = Avatar3Dto2DMap.AVATAR_3D_TO_2D_MAP_BEARD[av[8]];
		}
		else
		{
			hairStyle = Avatar3Dto2DMap.AVATAR_3D_TO_2D_MAP_HAIR_FEMALE[av[1]];
			hat = Avatar3Dto2DMap.AVATAR_3D_TO_2D_MAP_HAT_FEMALE[av[2]];
			clothing = Avatar3Dto2DMap.AVATAR_3D_TO_2D_MAP_TOP_FEMALE[av[3]];
			glasses = Avatar3Dto2DMap.AVATAR_3D_TO_2D_MAP_GLASSES_FEMALE[av[7]];
			beard = 0;
		}
		
	}
}


/**
 * Attaches this avatar's gob array to the anim set right before painting, so the set draws this
 * avatar's parts.
 */
public void paintUsingCustomGobs(Graphics graphics, int x, int y)
{
	avatarAnimSet.setGobs(avatarGobs);
	paint(graphics, x, y, 0);
}

public void printAvatar()
{
	System.out.println("AVATAR " + avatarName +  ", gender:" + gender + ", hairStyle:" + hairStyle +", hairColor:" + hairColor +", hat:" + hat +", skinColor:" + skinColor + ", clothing:" + clothing +", clothingColor:" + clothingColor +", glasses:" + glasses +", beard:" + beard );
}

/**
 * Reads properties 5 to 13 in the getAvatarData order when a saved avatar is flagged; otherwise it
 * rolls a random avatar of random gender.
 */
public void loadAvatarData(PersistenceMemory persistenceMemory)
{
	
	 if (JeopardyCanvas.savedAvatarExists)
     {
		 gender = persistenceMemory.getByteProperty(5);
		 hairStyle = persistenceMemory.getByteProperty(6);
		 hat = persistenceMemory.getByteProperty(7);
		 clothing = persistenceMemory.getByteProperty(8);
		 skinColor = persistenceMemory.getByteProperty(9);
		 hairColor = persistenceMemory.getByteProperty(10);
		 clothingColor = persistenceMemory.getByteProperty(11);
		 glasses = persistenceMemory.getByteProperty(12);
		 beard = persistenceMemory.getByteProperty(13);	 
     }
	 else// no saved avatar generate the current player avatar randomly
	 {
		 randomizeAvatar(-1);
	 }
}
/**
 * Reads each feature from position index of byte-array properties 11 to 19, one array per feature;
 * index must be within every one of those arrays.
 */
public void loadAvatarData(PersistenceMemory persistenceMemory, int index)
{
     gender = persistenceMemory.getByteArrayProperty(11)[index] ;
     hairStyle = persistenceMemory.getByteArrayProperty(12)[index] ;
     hat = persistenceMemory.getByteArrayProperty(13)[index] ;
     clothing = persistenceMemory.getByteArrayProperty(14)[index] ;
     skinColor = persistenceMemory.getByteArrayProperty(15)[index] ;
     hairColor = persistenceMemory.getByteArrayProperty(16)[index] ;
     clothingColor = persistenceMemory.getByteArrayProperty(17)[index] ;
     glasses = persistenceMemory.getByteArrayProperty(18)[index] ;
     beard = persistenceMemory.getByteArrayProperty(19)[index] ;

}


/**
 * Loads the features from persistence instance 1, then restores the avatar name from store 7 only
 * if that store returns data.
 */
public void loadFirstAvatarData()
{
	PersistenceMemory instance = PersistenceMemory.getInstance( 1 );
	loadAvatarData( instance );
	byte[] signature = JeopardyCanvas.instance.dataPersistenceLoadFromStore(7);
	if (signature!=null)
		SignatureScene.setAvatarName(signature);
}

public void saveFirstAvatarData()
{
	System.out.println("*************** SAVE FIRST AVATAR *****************");
	PersistenceMemory instance = PersistenceMemory.getInstance( 1 );
	// The flag is set before the writes so that later getAvatarData and loadAvatarData calls read
	// these values instead of rolling random ones.
	JeopardyCanvas.savedAvatarExists = true;
	instance.setByteProperty(5, (byte) gender);
	instance.setByteProperty(6, (byte) hairStyle);
	instance.setByteProperty(7, (byte) hat);
	instance.setByteProperty(8, (byte) clothing);
	instance.setByteProperty(9, (byte) skinColor);
	instance.setByteProperty(10, (byte) hairColor);
	instance.setByteProperty(11, (byte) clothingColor);
	instance.setByteProperty(12, (byte) glasses);
	instance.setByteProperty(13, (byte) beard);
	instance.save();
}

/**
 * Runs every loading step in one call; it makes 7 calls to loadGobsPart, and only the last returns
 * true.
 */
public void loadGobs()
{
    requestToLoadGobs();
    while (loadGobsPart() != true )
    {
    }
}

/**
 * Does one loading step per call, so loading can be spread over several frames. Callers must call
 * requestToLoadGobs first and then call this until it returns true. After it finishes, loadingPart
 * is 7 and matches no case, so further calls return false until the next reset.
 */
public boolean loadGobsPart()
{
	boolean finished = false;
    switch( loadingPart )
    {
    case 0:
    	loadFace(avatarGobs, gender, skinColor, glasses); break;
    case 1:
    	loadGlasses(avatarGobs, gender, glasses); break;
    case 2:
    	loadBeard(avatarGobs, gender, beard, hairColor); break;
    case 3:
    	loadHat(avatarGobs, gender, hat); break;
    case 4:
    	loadHair(avatarGobs, gender, hairStyle, hairColor,hat); break;
    //load body clothes
    case 5:
    	loadBody( JeopardyCanvas.instance,avatarGobs, gender, clothing, clothingColor ); break;
    case 6:
        // Step 6 attaches the anim set, starts animation 0 and passes null to activatePackStream
        // before reporting that loading is finished.
        setAnimSet(avatarAnimSet);
        setAnimIndex(0);
        jg.Resources.activatePackStream( null );
        finished = true;
        break;
	}
	
	loadingPart++;

	// setAvatarState does nothing while the gobs are missing, so the state stored before loading
	// is applied here once they exist.
	if(finished)
		setAvatarState(avatarState);
	return finished;

}


 public void requestToLoadGobs()
 {
     loadingPart = 0;
    // do not load anims if we don't need to
     if (currentGender != gender || avatarAnimSet == null)
         avatarAnimSet = jg.Resources.getAnimSet(gender == 0 ? 3073 : 3072);
     // Stored after the check above, so the next call reuses this anim set unless the gender
     // changes.
     currentGender = gender;

     // Gender 0 uses 52 slots and other genders 53; the loaders below fill them by fixed slot
     // numbers.
     avatarGobs = new Gob[gender == 0 ? 52 : 53];
     avatarAnimSet.setGobs(avatarGobs);
 }

 
 
/////////////////////////////////////////////////////////////////////////////////////
///// Avatar loading ////////////////////////////////////////////////////////////////
 
 static void loadFace(Gob[] gobs, int gender, int skinColor, int glasses)
 {
     //face
	 int faceIndexInGobArray;
	 int faceFirst;
	 int firstBlank, lastBlank;
	 int faceGobsStart;

     // For gender 0, the slot pairs passed by the loaders are hair 0 to 1, hat 2 to 3, beard 4 to
     // 5, glasses 6 to 7, face 8 to 24 and body 25 to 51, which fit together within the 52 slots.
     // The female pairs do the same within 53 slots. The face gob set is picked by skin colour,
     // offset from faceGobsStart.
     if( gender == 0 ) {
         faceIndexInGobArray=24;
         faceFirst = 8;
         firstBlank = 6;
         faceGobsStart = 40;
         lastBlank = 7;
     } else { // female
         faceIndexInGobArray=23;
         firstBlank = 2;
         faceFirst = 6;
         faceGobsStart = 36;
         lastBlank = 3;
     }
     Gob[] faceGobs = jg.Resources.getGobs( faceGobsStart + skinColor );
     Utils.arrayCopy( faceGobs, 3, gobs, faceFirst, faceIndexInGobArray );
     // With glasses, the glasses slots are left for loadGlasses; without them, the slots get the
     // face set's gob 2.
     if( glasses > 0 ) return;
     // no glasses: fill the glasses slots with the empty face gob
     for ( int i = firstBlank; i <= lastBlank; i++ )
            gobs[i] = faceGobs[2];

 }

 static void loadGlasses(Gob[] gobs, int gender, int glasses)
 {
    int first, count;
    
    if( gender == 0 ) {
        first = 6;
        count = 7;
    } else {
        first = 2;
        count = 3;
    }

    // Glasses 0 or below loads nothing and leaves the blank face gobs in place. Otherwise glasses
    // n uses gob set 43 + n, so glasses 1 loads set 44.
    if( glasses <= 0 ) return;

    Gob[] glassesGobs = jg.Resources.getGobs( glasses + 44 - 1 );
    Utils.arrayCopy( glassesGobs, 0, gobs, first, count );
 }

 /**
  * Only gender 0 has beard slots; for other genders this does nothing.
  */
 static void loadBeard(Gob[] gobs, int gender, int beard, int hairColor)
 {
     if( gender == 0 )
            Utils.arrayCopy( getBeardTransform(beard, (byte)hairColor), 0, gobs, 4, 5);
 }

 static void loadHair(Gob[] gobs, int gender, int hairStyle, int hairColor, int hat)
 {
	 int youHaveNoHairCauseYouGotHat;

     if( gender == 0 ) {
         // Both genders take the hair source from gob 2 when a hat is worn and from gob 0
         // otherwise. Only the hat value changes which hair gobs fill slots 0 to 1.
         youHaveNoHairCauseYouGotHat = hat > 0 ? 2 : 0;
     } else { //female
         youHaveNoHairCauseYouGotHat = hat > 0 ? 2 : 0;
     }

     Utils.arrayCopy( getHairTransform(gender, hairStyle, (byte)hairColor), youHaveNoHairCauseYouGotHat, gobs, 0, 1 );
 }

 /**
  * Hat n always loads gob set 77 + n, including n = 0, so the hat slots are overwritten on every
  * call.
  */
 static void loadHat(Gob[] gobs, int gender, int hat)
 {
     int start, count;

     if( gender == 0 ) {
         start = 2;
         count = 3;
     } else { //female
         start = 4;
         count = 5;
     }

     Gob[] hatGobs = jg.Resources.getGobs( hat + 77 );
     Utils.arrayCopy( hatGobs, 0, gobs, start, count );
 }


 /**
  * Rows of BODY_TRANSFORMS are grouped by gender: the row is gender * AVATAR_CLOTHING_COLORS_COUNT
  * + clothingColor. Example: gender 1 with colour 2 uses the row AVATAR_CLOTHING_COLORS_COUNT + 2.
  */
 public static void loadBody(JgCanvas canvas, Gob[] gobs, int gender, int clothing, int clothingColor)
 {
     int start, count;

     if( gender == 0 ) {
         start = 25;
         count = 51;
     } else { //female
         start = 24;
         count = 52;
     }
     clothingColor = (AVATAR_CLOTHING_COLORS_COUNT * gender) + clothingColor;
     Utils.arrayCopy( getBodyTransform(canvas,gender, clothing, BODY_TRANSFORMS[clothingColor]), 0, gobs, start, count );
 }   


 /**
  * Copies the five entries of the transform row (hue, saturation, lightness, min, max) into the
  * shared filter, then requests gob set 31 + clothing for gender 0 or 26 + clothing otherwise,
  * passed through that filter.
  */
 public static Gob[] getBodyTransform(JgCanvas canvas, int gender, int clothing, short[] transform)
 {
	 filter.h = transform[0];
	 filter.s = transform[1];
	 filter.l = transform[2];
	 filter.min = transform[3];
	 filter.max = transform[4];
	 
	 return jg.Resources.getGobsFiltered((gender == 0 ? 31 : 26) + clothing, filter);
 }   

 /**
  * Hair colour selects the hue, saturation and lightness row. Hair gob sets start at 65 for gender
  * 0 and at 53 otherwise, offset by hairStyle.
  */
 public static Gob[] getHairTransform(int gender, int hairStyle, byte hairColor)
 {
	 filter.h = HAIR_TRANSFORMS[hairColor][0];
	 filter.s = HAIR_TRANSFORMS[hairColor][1];
	 filter.l = HAIR_TRANSFORMS[hairColor][2];
	 int hairStart = gender == 0 ? 65 : 53;
	 // min and max are zeroed because the shared filter may still hold the limits from the last
	 // body transform.
	 filter.min = 0;
	 filter.max = 0;

	 return jg.Resources.getGobsFiltered(hairStart + hairStyle, filter);
 }   

 /**
  * Uses the same hair colour row and zeroed limits as the hair, on gob set 21 + beard.
  */
 public static Gob[] getBeardTransform(int beard, byte hairColor)
 {
	 filter.h = HAIR_TRANSFORMS[hairColor][0];
	 filter.s = HAIR_TRANSFORMS[hairColor][1];
	 filter.l = HAIR_TRANSFORMS[hairColor][2];
	 filter.min = 0;
	 filter.max = 0;
	
	 return jg.Resources.getGobsFiltered(beard + 21, filter);
 }   
 
 @Override
 public void setAnimIndex( int index )
 {
    super.setAnimIndex( index );
 }
 
 /**
  * Clears any queued state, its timer and the idle count, then stores the state. The matching
  * animation starts only once gobs are attached; otherwise loadGobsPart applies it later.
  */
 public void setAvatarState(int state)
 {
	 nextState  = -1;
	 currentStateTimer = -1;
	 idleTimer = 0;
	 
	avatarState = state;
    if(getGobs() != null)
    {
	        switch( avatarState ) {
	           
	            case 0: // idle
	                // Idle always starts at the centre position; the animation index is a random
	                // roll plus 1.
	                setAnimIndex( Utils.getRandom( 2 ) + 1 );
	                currentIdleState = IDLE_STATE_CENTER;
	                break;
	            case 3: // ready: clap after a delay
	                readyToClap = true;
	                // The clap animation is not started here; update counts timeToClap down and
	                // then starts animation 32.
	                timeToClap = GetClapTime();
	                break;
	            case 4:
	            case 7:
	                setAnimIndex( 37 );
	                break;
	            case 5:
	                setAnimIndex( Utils.getRandom( 1 ) + 35 );
	                break;
	        } //end swich
    	
    	// Any state other than 3 cancels a clap that is still pending.
    	if(avatarState != 3)
    		readyToClap = false;
    } //end if
 }

 /**
  * The one-argument call clears nextState and currentStateTimer, so the two are set only after it;
  * in the other order they would be lost.
  */
 public void setAvatarState( int state , int timer, int next )
 {
     setAvatarState( state );
     nextState = next;
     currentStateTimer = timer;
 }
 
 /**
  * Advances the animation and the avatar logic by dt. The value returned is whatever super.update
  * returned, so animStopped is true when the parent returns false.
  */
 @Override
 public boolean update(int dt)
 {
   boolean animStopped;
   boolean multiIdle;

   animStopped = !super.update(dt);
  
   // The countdown runs only while a next state is queued.
   if( nextState != -1 ) //state changer
   	currentStateTimer -= dt;

   // Example: after 6 finished animations since the last state change, idleTimer is 6, which is
   // above 5, so wider rolls that include position changes are allowed.
   multiIdle = idleTimer > MIN_IDLE_PER_STATE ? true  : false;

   if(readyToClap)
   {
       timeToClap -= dt;
       // A delay of 0 from GetClapTime makes the clap start on the first update with a positive
       // dt.
       if(timeToClap < 0)
       {
           setAnimIndex(32);
           readyToClap = false;
       }
   }
   
   if( animStopped ) {
       switch( avatarState ) {
           case 0: // idle
           {
             int anim;

             // Centre position: the rolled anim plays index anim + 1. Anim 4 moves to centre-lean,
             // 5 to right and 6 to left; rolls from getRandom(4) are used when multiIdle is false.
             if( currentIdleState == IDLE_STATE_CENTER ) { //0
                 if( multiIdle ) 
                     anim = Utils.getRandom( 7 );
                 else
                     anim = Utils.getRandom( 4 );

                 setAnimIndex( anim + 1 );
                 if( anim == 4 ) //change current state
                     currentIdleState = IDLE_STATE_CENTER_LEAN;
                 else if( anim == 5 )
                     currentIdleState = IDLE_STATE_RIGHT;
                 else if( anim == 6 )
                     currentIdleState = IDLE_STATE_LEFT;
             } else if( currentIdleState == IDLE_STATE_CENTER_LEAN ) {//1
                 
                 if( multiIdle )
                     anim = Utils.getRandom( 5 );
                 else
                     anim = Utils.getRandom( 4 );

                 // Centre-lean animations are based at 22; anim 4 (index 26) returns to the
                 // centre.
                 setAnimIndex( anim + 22 );
                 if( anim == 4 )
                     { currentIdleState = IDLE_STATE_CENTER;
                     }
             } else if( currentIdleState == IDLE_STATE_LEFT) {//4
                 
                 if( multiIdle )
                    anim = Utils.getRandom( 6 );
                 else
                     anim = Utils.getRandom( 4 );

                 // Left animations are based at 12; anim 4 (index 16) returns to the centre and
                 // anim 5 (index 17) moves to left-lean.
                 setAnimIndex( anim + 12 );
                 if( anim == 4 )
                     currentIdleState = IDLE_STATE_CENTER;
                 else if( anim == 5 )
                 	currentIdleState = IDLE_STATE_LEFT_LEAN;
                 
             } else if( currentIdleState == IDLE_STATE_LEFT_LEAN) {//5
                 
                 if( multiIdle )
                     anim = Utils.getRandom( 4 );
                 else
                     anim = Utils.getRandom( 3 );

                 // Left-lean animations are based at 27; anim 3 (index 30) returns to the left.
                 setAnimIndex( anim + 27 );
                 if( anim == 3 )
                     currentIdleState = IDLE_STATE_LEFT;
             } else if( currentIdleState == IDLE_STATE_RIGHT ) {//2
                 
                 if( multiIdle )
                     anim = Utils.getRandom( 4 );
                 else
                     anim = Utils.getRandom( 2);
                 
                 // Right animations are based at 8; anim 2 (index 10) moves to right-lean and anim
                 // 3 (index 11) returns to the centre.
                 setAnimIndex( anim + 8 );
                 if( anim == 2 )
                     currentIdleState = IDLE_STATE_RIGHT_LEAN;
                 else if( anim == 3 )
                     currentIdleState = IDLE_STATE_CENTER;
             } else if( currentIdleState == IDLE_STATE_RIGHT_LEAN ) {//3

                 if( multiIdle )
                 {
                 	anim = Utils.getRandom( 4 );
                 }
                 else
                  anim = Utils.getRandom( 3 );

                 // Right-lean animations are based at 18; anim 3 (index 21) returns to the right.
                 setAnimIndex( anim + 18 );
                 if( anim == 3 )
                     currentIdleState = IDLE_STATE_RIGHT;
             }
             break;
           }
           case 3: // ready: keep waiting for the clap
               break;
           default: // one-shot anim finished, return to idle
               // Passes the current timer and next state back in so that a queued switch survives
               // the return to idle; setAvatarState clears them otherwise.
               setAvatarState( 0, currentStateTimer, nextState );
               break;
       }
       // setAvatarState above resets this count to 0, so after a one-shot animation the count
       // continues from 1.
       idleTimer++;
   }//end if
   
   // Example: setAvatarState(5, 1000, 0) switches to idle once the dt values add up to more than
   // 1000.
   if(nextState != -1 && currentStateTimer < 0)
   {
   	setAvatarState(nextState);
   }

   return !animStopped;
 }
 

}
