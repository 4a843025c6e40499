package jeopardy2010.puzzle;

import java.util.Vector;

public class Category  
{  
    
  /**
     * Constructor
     * 
     * @param m_name Category name
     */
  public Category(String m_name, int m_id)
  {
    this.m_name = m_name;
    m_questions = new Vector(5);
    this.m_id = m_id;
  }

  /**
   * AddQuestion
   * 
   * @param question
   */
  public void AddQuestion(Question question)
  {
    m_questions.addElement(question);
  }

  public int getId()
  {
    return m_id;
  }
  
  /**
   * GetQuestion
   * 
   * @param index Question index
   * @return Question at index
   */
  public Question getQuestion(int index)
  {
    // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0..size-1.
    return (Question) m_questions.elementAt(index);
  }

  /**
   * getText
   * 
   * @return Category text
   */
  public String getText()
  {
    return m_name;
  }

  public boolean isFinalCategory()
  {
    // A category holding one question or none counts as final, so an empty category is also
    // reported as final.
    return (m_questions.size() <= 1);
  }

  private String m_name;
  private Vector m_questions;
  private int m_id;  
};
