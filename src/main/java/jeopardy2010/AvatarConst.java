package jeopardy2010;

public interface AvatarConst {
	/**
	 * State ids 0 to 8 are distinct. The other groups below reuse numbers (AVATAR_HATS and
	 * AVATAR_CLOTHING_COLOR are both 6), so never compare a value from one group with another
	 * group.
	 */
	public static final int
	AVATAR_STATE_IDLE = 0,
	AVATAR_STATE_SPIN = 1,
	AVATAR_STATE_BUZZ_IN = 2,
	AVATAR_STATE_CLAP = 3,
	AVATAR_STATE_CHEER = 4,
	AVATAR_STATE_CRY = 5,
	AVATAR_STATE_CHEER_PLUS_CLAP = 6,
	AVATAR_STATE_VICTORY = 7,
	AVATAR_STATE_WORRIED = 8,
	
	AVATAR_GENDER = 2,
	AVATAR_CLOTHING = 3,
	AVATAR_HAIR_STYLE = 4,
	AVATAR_SKIN_COLOR = 5,
	AVATAR_HAT = 9,
	AVATAR_HATS = 6,
	AVATAR_HAT_COUNT = AVATAR_HATS,
	AVATAR_HAIR_COLOR = 7,
	AVATAR_CLOTHING_COLOR = 6,
	AVATAR_GLASSES = 8,
	AVATAR_GLASSES_COUNT = 9,
	AVATAR_BEARD = 10,
	AVATAR_BEARDS_COUNT = 5, 
	AVATAR_ELEMENTS_COUNT = 9,
	
	AVATAR_GENDERS_COUNT = 2,
	AVATAR_HAIR_STYLES_COUNT = 12, 
	AVATAR_CLOTHING_COUNT = 5, 
	AVATAR_SKIN_COLORS_COUNT = 3, 
	AVATAR_GENDER_MALE = 0,
	AVATAR_GENDER_FEMALE = 1,
	
	PERCENT_CHANCE_OF_AVATAR_HAVING_LASIK_EYE_SURGERY_OR_CONTACT_LENSES = 60,
	PERCENT_CHANCE_OF_AVATAR_NOT_SHAVING = 50,
	PERCENT_CHANCE_OF_AVATAR_WITH_HAT = 50
	
	;
	
	/**
	 * The row count sets AVATAR_HAIR_COLORS_COUNT: these 8 rows give 8 hair colors, and adding or
	 * removing a row changes it.
	 */
	public static final short HAIR_TRANSFORMS[][] = {
		//x, y, rot
		// Hair style 11: RED		
		{-15, 25, -14},
		// Hair style 10: blonde		
		{5, 20, 5},
		// Hair style 9: brown		
		{15, 20, 5},
		// Hair style 8: black
		{0, 0, 0},
		// Hair style 7: white
		{0, -10, -24},
		// Hair style 6: bald		
		{0, 20, -34},
		// Hair style 5: mohawk dye purple
		{0, -50, -50},
		// Hair style 4
		{0, -100, 0},
	};
	
	public static final int HAT_NONE = 0,
	HAT_BASEBALL_CAP = 1,
	HAT_BOWLER = 2,
	HAT_TUQUE = 3,
	HAT_TOPHAT = 4,
	HAT_CARTWHEEL = 5;
	
	/**
	 * Text ids indexed by hat id, HAT_NONE through HAT_CARTWHEEL, so its 6 entries match
	 * AVATAR_HAT_COUNT.
	 */
	public static final int HAT_NAMES[] = {168,
		169,
		170,
		171,
		172,
		173
	};

	public static final int AVATAR_PACK_BODIES = 0,
	AVATAR_PACK_HAIRS = 0,
	AVATAR_PACK_BEARDS = 0,
	AVATAR_PACK_GLASSES = 0,
	AVATAR_PACK_HATS = 0,
	AVATAR_PACK_FACES = 0,
	AVATAR_PACK_SIZE = 0,
	AVATAR_PACKS = 5;
	public static final int AVATAR_HAIR_COLORS_COUNT = HAIR_TRANSFORMS.length;
	/**
	 * One text id per beard; its 5 entries match AVATAR_BEARDS_COUNT.
	 */
	public static final int BEARD_NAMES[] = { 174,
			175,
			176,
			177,
			178 };

	/**
	 * Rows 12 to 23 follow the order of rows 0 to 11. Keep both halves the same length, since the
	 * clothing color count is half the row count, 24 / 2 = 12.
	 */
	public static final short BODY_TRANSFORMS[][] = {
		//x, y, scale, poly, rot
		// Men 6 - Index 0
		{-178, -52, -17, 24, 200},
		// Men 5 - Index 1
		{-143, -30, 6, 20, 235},
		// Men 4 - Index 2
		{-109, -14, 1, 15, 236},
		// Men 3 - Index 3
		{-33, -11, 2, 5, 235},
		// Men 2 - Index 4
		{-3, 12, 4, 14, 232},
		// Men 1 - Index 5
		{2, 8, -43, 7, 157},
		// Women 6 - Index 6
		{-151, -78, -64, 22, 126},
		// Women 5 - Index 7
		{-165, -80, 0, 0, 216},
		// Women4 - Index 8
		{47, -58, 20, 39, 206},
		// Women 3 - Index 9
		{32, 9, -21, 3, 224},
		// Women 2 - Index 10
		{79, -43, -7, 9, 219},
		// Women 1 - Index 11
		{101, 3, -33, 3, 245},
		// RED Men 6 - Index 12
		{-178, -39, -17, 24, 200},
		// RED Men 5 - Index 13
		{-143, 10, 6, 25, 205},
		// RED Men 4 - Index 14
		{-109, -14, 1, 10, 216},
		// RED Men 3 - Index 15
		{-33, -11, 2, 5, 210},
		// RED Men 2 - Index 16
		{-3, 12, 4, 18, 235},
		// RED Men 1 - Index 17
		{2, 15, -43, 13, 151},
		// RED Women 6 - Index 18
		{-151, -78, -64, 12, 143},
		// RED Women 5 - Index 19
		{-165, -80, 4, 9, 205},
		// RED Women 4 - Index 20
		{47, -53, 8, 24, 192},
		// RED Women 3 - Index 21
		{32, 24, -21, 12, 206},
		// RED Women 2 - Index 22
		{79, -43, -7, 23, 206},
		// RED Women 1 - Index 23
		{101, 17, -24, 3, 235},
	};
	public static final int AVATAR_CLOTHING_COLORS_COUNT = BODY_TRANSFORMS.length / 2;
}
