package jeopardy2010;

/**
 * Constants for displaying avatar options and avatar previews.
 */
public interface IAvatarConstants 
{
	// Avatar options. These must match the index of corresponding values within the CATEGORY_TEXTS and CATEGORY_OPTIONS arrays below.
	int CATEGORY_GENDER = 0;
	int CATEGORY_SKIN_COLOR = 1;
	int CATEGORY_HAIR_STYLE = 2;
	int CATEGORY_HAIR_COLOR = 3;
	int CATEGORY_BEARD = 4;
	int CATEGORY_HAT = 5;
	int CATEGORY_CLOTHING_TOP = 6;
	int CATEGORY_CLOTHING_TOP_COLOR = 7;
	int CATEGORY_GLASSES = 8;
	int CATEGORY_RANDOM = 9;

	int CATEGORY_TEXTS[] = new int[] {
			142,	//	TEXT_GENDER
			145,	//	TEXT_SKIN_COLOR
			146,	//	TEXT_HAIR_STYLE
			147,	//	TEXT_HAIR_COLOR
			143,	//	TEXT_FACIAL_HAIR
			155,	//	TEXT_HAT
			150,	//	TEXT_CLOTHING_TOP
			151,	//	TEXT_CLOTHING_TOP_COLOR
			154,	//	TEXT_GLASSES
			157		//	TEXT_ALL_AT_ONCE
	};

	int CATEGORY_OPTIONS[] = new int[] {
			4,		//	TEXT_GENDER
			3,		//	TEXT_SKIN_COLOR
			12,		//	TEXT_HAIR_STYLE
			7,		//	TEXT_HAIR_COLOR
			5,		//	TEXT_FACIAL_HAIR
			6,		//	TEXT_HAT
			5,		//	TEXT_CLOTHING_TOP
			7,		//	TEXT_CLOTHING_TOP_COLOR
			9,		//	TEXT_GLASSES
			2,		//	TEXT_ALL_AT_ONCE
	};

	int CATEGORY_OPTIONS_TRANSACTION[] = new int[] {
			0,		//	TEXT_GENDER
			0,		//	TEXT_SKIN_COLOR
			0,		//	TEXT_HAIR_STYLE
			0,		//	TEXT_HAIR_COLOR
			0,		//	TEXT_FACIAL_HAIR
			0,		//	TEXT_HAT
			0,		//	TEXT_CLOTHING_TOP
			0,		//	TEXT_CLOTHING_TOP_COLOR
			0,		//	TEXT_GLASSES
			0,		//	TEXT_ALL_AT_ONCE
	};

	// Exit actions.
	int EXIT_AVATAR_EDIT_PROMPT = 0;
	int EXIT_AVATAR_EDIT_SAVE = 1;
}
