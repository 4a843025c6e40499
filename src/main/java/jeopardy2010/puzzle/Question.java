/*
 * Decodes one question record from raw bytes: the question, then the phrase, then three answers.
 * Each is stored as a 4-byte length followed by that many bytes. The method returns how many bytes
 * it read.
 */
package jeopardy2010.puzzle;

import bedrock.BRCanvasCore;

public class Question {
	public String m_phrase;
	public String m_question;
	public String[] m_answers = new String[3];
	

	//---
	//	] fill in a question object from raw bytes; returns the number of bytes read
	//---
	public int readQuestionFromRawData(byte[] rawData, int offset)
	{
		// The start offset is kept so the bytes consumed can be returned as end minus start, which
		// lets a caller step to the next record.
		int rawDataOffset = offset;

		int szStr = BRCanvasCore.readIntFromByteArray(rawData, rawDataOffset);
		rawDataOffset += 4;
		byte[] mybytes = new byte[szStr];

		System.arraycopy(rawData, rawDataOffset, mybytes, 0, szStr );

		// new String(byte[]) decodes with the platform default charset.
		m_question = new String(mybytes);
		
		rawDataOffset += szStr;

		szStr = BRCanvasCore.readIntFromByteArray(rawData, rawDataOffset);
		rawDataOffset += 4;
		mybytes = new byte[szStr];

		System.arraycopy(rawData, rawDataOffset, mybytes, 0, szStr );

		m_phrase = new String(mybytes);
		
		rawDataOffset += szStr;
		for (int i = 0; i < 3; ++i)
		{
			szStr = BRCanvasCore.readIntFromByteArray(rawData, rawDataOffset);
			rawDataOffset += 4;
			mybytes = new byte[szStr];

			System.arraycopy(rawData, rawDataOffset, mybytes, 0, szStr );

			m_answers[i] = new String(mybytes);
			
			rawDataOffset += szStr;
		}

		return rawDataOffset - offset;
	}
}
