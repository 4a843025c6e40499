/*
 * Parses a byte array of puzzle packs: a leading pack count, then for each pack a 4-byte size and
 * pack data that PuzzlePack.unpackPuzzlePack turns into per-type maps from category id to byte
 * offset. The constructor stores the packs and totals the map sizes per type. getCategory then
 * finds the pack whose id range for the requested type covers the id, looks up the offset and
 * hands it to readCategory, which decodes the category and its questions. The looked-up offsets
 * are used directly as positions in the array given to getCategory.
 */
package jeopardy2010.puzzle;

import bedrock.BRCanvasCore;

import java.util.Vector;

import jeopardy2010.Utils;

public class CategoryReader 
{
  public static int CATEGORY_NORMAL = 0;
  public static int CATEGORY_DOUBLE = 1;
  public static int CATEGORY_FINAL = 2;
  
  int m_normalCategoriesCount;
  int m_doubleCategoriesCount;
  int m_finalCategoriesCount;
  public Vector m_puzzlePacks;  
    
  public CategoryReader(byte[] puzzlePacksData)
  {
    m_normalCategoriesCount = 0; 
    m_doubleCategoriesCount = 0; 
    m_finalCategoriesCount = 0; 
    
    m_puzzlePacks = new Vector();
    
    int offset = 0;
    int packsCount = Utils.readIntFromBytes(puzzlePacksData, offset);
    offset += 4;
    
    PuzzlePack currentPack; 
    int packSize;
    for (int packsIndex = 0; packsIndex < packsCount; packsIndex++)
    {
      packSize = Utils.readIntFromBytes(puzzlePacksData, offset);
      offset += 4;
      
      currentPack = PuzzlePack.unpackPuzzlePack(puzzlePacksData, offset);
      
      m_puzzlePacks.addElement(currentPack);
      
      m_normalCategoriesCount += currentPack.normalJeo.size();
      m_doubleCategoriesCount += currentPack.doubleJeo.size();
      m_finalCategoriesCount += currentPack.finalJeo.size();
      
      // The size field counts its own 4 bytes, so subtract them from the already advanced offset;
      // e.g. a pack starting at 4 with size 100 is read from 8 and the next one starts at 8 + 100
      // - 4 = 104.
      offset = offset + packSize - 4;
    }
    
  }
  
  /**
   * The type constants are public and not final, so this restores their values if they were
   * reassigned.
   */
  public static void globalStaticReset()
  {
    CATEGORY_NORMAL = 0;
    CATEGORY_DOUBLE = 1;
    CATEGORY_FINAL = 2;    
  }
  
  public Category getCategory(byte[] puzzlePacksData, int categoryId, int categoryType)
  {
    PuzzlePack puzzlePackToGet = null;
    
    // Only the first pack whose range for the requested type covers the id is consulted; packs
    // whose range does not cover it are skipped by continue.
    for (int packsIndex = 0; packsIndex < m_puzzlePacks.size(); packsIndex++)
    {
      puzzlePackToGet = (PuzzlePack)m_puzzlePacks.elementAt(packsIndex);
    
      // Find offset (in the data array) where the category is saved
      Integer startingAddressInBytes = null;
      // Any type other than CATEGORY_NORMAL or CATEGORY_DOUBLE is looked up in the final maps.
      if (categoryType == CATEGORY_NORMAL)
      {
        if ((categoryId >= puzzlePackToGet.normalFirstIdx) && (categoryId <= puzzlePackToGet.normalLastIdx))
          startingAddressInBytes = (Integer)puzzlePackToGet.normalJeo.get(new Integer(categoryId));
        else
          continue;
      }
      else if (categoryType == CATEGORY_DOUBLE)
      {
        if ((categoryId >= puzzlePackToGet.doubleFirstIdx) && (categoryId <= puzzlePackToGet.doubleLastIdx))
          startingAddressInBytes = (Integer)puzzlePackToGet.doubleJeo.get(new Integer(categoryId));
        else
          continue;
      }
      else
      {
        if ((categoryId >= puzzlePackToGet.finalFirstIdx) && (categoryId <= puzzlePackToGet.finalLastIdx))
          startingAddressInBytes = (Integer)puzzlePackToGet.finalJeo.get(new Integer(categoryId));
        else
          continue;
      }
     
      // Return category      
      return readCategory(puzzlePacksData, startingAddressInBytes.intValue()); 
    }
    
    // Reached only when no pack's range covers the id, including when there are no packs.
    return null;
  }

  public int getDoubleCategoriesCount ()
  {
    return m_doubleCategoriesCount;
  }

  public int getFinalCategoriesCount ()
  {
    return m_finalCategoriesCount;
  }

  public int getNormalCategoriesCount ()
  {
    return m_normalCategoriesCount;
  }
        
  /*
   * Read category from raw data
   */
  public Category readCategory
  (
      byte[]  buffer,
      int     offset
  )
  { 
    // Read category id
    int categoryId = BRCanvasCore.readIntFromByteArray(buffer, offset);
    // Record layout: 4-byte id, 4-byte name length, name bytes, 4-byte question count, then the
    // questions back to back.
    offset += 4;
    
    // Read category name
    int categoryNameLength = BRCanvasCore.readIntFromByteArray(buffer, offset);
    offset += 4;

    byte[] categoryNameBytes = new byte[categoryNameLength];
    System.arraycopy
    (
      buffer, offset,
      categoryNameBytes, 0,
      categoryNameLength
    );
    offset += categoryNameLength;

    // The name bytes are decoded with the platform's default charset.
    String categoryName = new String(categoryNameBytes);

    // Create category
    Category category = new Category(categoryName, categoryId);
    
    // Read category questions count
    int questionsCount = BRCanvasCore.readIntFromByteArray(buffer, offset);
    offset += 4;

    for (int i = 0; i < questionsCount; i++)
    {
      // Read question
      Question question = new Question();

      int correctOffset = question.readQuestionFromRawData
      (
          buffer,
          offset
      );
      // The returned value is added to the offset, so it is taken as the number of bytes the
      // question used.
      offset += correctOffset;

      // add question to category
      category.AddQuestion(question);
    }

    return category;
  }

  /*
   * Read category name from raw data
   */
  public String readCategoryName
  (
      byte[]  buffer,
      int     offset
  )
  {
    // Skip category id
    offset += 4;

    // Read category name
    int categoryNameLength = BRCanvasCore.readIntFromByteArray(buffer, offset);
    // Same header as readCategory, but reading stops after the name and the question data is never
    // touched.
    offset += 4;

    byte[] categoryNameBytes = new byte[categoryNameLength];
    System.arraycopy
    (
      buffer, offset,
      categoryNameBytes, 0,
      categoryNameLength
    );
    offset += categoryNameLength;

    String categoryName = new String(categoryNameBytes);

    return categoryName;
  }
  
}
