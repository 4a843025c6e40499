package jg.io.resource;

import com.norlania.Jeopardy_HTCMyTouch3G_EN.xyzApplication;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import jg.JgCanvas;
import jg.Resources;
import jg.constants.RPFilename;

/**
 * Responsible for managing resource packs. Resources can be loaded either from
 * individual files or from a resource pack.
 *
 * A resource pack starts with a flag byte selecting 2 or 4 byte sizes, the
 * number of resources, the sizes array, a metadata (type) byte for each
 * resource and, optionally, the backing byte array holding the resource data.
 */
public class ResourcePack {

	public static final int PACK_ID_AS_STREAM = 0;
	public static int lastActiveResourcePackId = -1;
	private static StringBuffer reusedPackFilename = new StringBuffer(8);

	/**
	 * Puts the static state back to its start values.
	 */
	public static void globalStaticReset() {
		lastActiveResourcePackId = -1;
		reusedPackFilename = new StringBuffer(8);
	}

	/**
	 * Flag to determine whether or not large, backing byte array needs to be
	 * constructed while loading a resource pack.
	 */
	public boolean backingByteArrayLoadingRequired;
	/** Backing byte array for resources. */
	public byte[] resourcePackBackingByteArray;
	/** Metadata (type) byte for each resource in this resource pack. */
	public byte[] resourcePackMetaData;
	/**
	 * Boolean flag denoting whether or not the current resource pack is
	 * pre-loaded or not.
	 */
	public boolean resourcePackPreloaded;
	/** Array of sizes of resources. */
	public int[] resourcePackSizesById;

	/**
	 * Loads the resource pack containing the given resource, unless it is
	 * already the active one.
	 */
	public void activatePack(int resourceId) {
		// Bits above the low 10 give the pack id and the low 10 give the local id (0..1023). For
		// example, 2053 is pack 2, local id 5.
		int resourcePackId = resourceId >> 10;
		// Pack 0 never triggers a load. A negative id still frees the active pack but loads
		// nothing.
		if (resourcePackId != 0 && resourcePackId != ResourcePack.lastActiveResourcePackId) {
			freeActivePack();
			if (resourcePackId > 0) {
				try {
					Resources.runGarbageCollection();
					DataInputStream inputStream = getResourcePackStream(resourcePackId);
					if (inputStream != null) {
						activatePackStream(inputStream);
						inputStream.close();
					}
					Resources.runGarbageCollection();
					Resources.runGarbageCollection();
				} catch (Exception e) {
				}
				// Overrides the PACK_ID_AS_STREAM value set by activatePackStream. It is set even
				// when loading threw, so the same pack is not tried again on the next call.
				ResourcePack.lastActiveResourcePackId = resourcePackId;
			}
		}
	}

	/**
	 * Reads the sizes and metadata of a resource pack from the stream and,
	 * if required, its backing byte array.
	 */
	public boolean activatePackStream(DataInputStream inputStream) {
		// save memory, free the currently active pack
		freeActivePack();
		// Freeing first resets this to -1, so it must be set after that call.
		lastActiveResourcePackId = PACK_ID_AS_STREAM;
		try {
			// The low bit of the flag byte picks the size width: 0 gives 2 bytes and 1 gives 4
			// bytes.
			int bytesPerSize = ((inputStream.read() & 0x00000001) + 1) << 1;
			// Reads an unsigned 16-bit count, 0..65535.
			int numberOfSizes = inputStream.readChar();
			byte[] sizesArray = new byte[bytesPerSize * numberOfSizes];
			inputStream.readFully(sizesArray);
			resourcePackSizesById = new int[numberOfSizes];
			int totalSize = 0;
			// decode big-endian sizes
			for (int i = 0, rawIndex = 0, byteIndex; i < numberOfSizes; i++) {
				for (byteIndex = bytesPerSize - 1; byteIndex >= 0; byteIndex--) {
					// Sizes are big-endian, so bytes 0x01 0x02 give 258. Shifting byteIndex by 3
					// multiplies it by 8 bits.
					resourcePackSizesById[i] |= ((0x000000FFL & sizesArray[rawIndex++]) << (byteIndex << 3));
				}
				totalSize += resourcePackSizesById[i];
			}
			resourcePackMetaData = new byte[numberOfSizes];
			inputStream.readFully(resourcePackMetaData);
			// read backing byte array
			if (backingByteArrayLoadingRequired) {
				// The backing array comes with its own 4-byte length prefix.
				resourcePackBackingByteArray = new byte[inputStream.readInt()];
				inputStream.readFully(resourcePackBackingByteArray);
			}
		} catch (Exception e) {
			// Leaves no partly loaded arrays and resets the active id to -1.
			freeActivePack();
			return false;
		}
		return true;
	}

	void extensionFree() {
		// no-op
	}

	/**
	 * Method that frees all working resource pack data from memory. Use this
	 * when going to a new context to save memory space.
	 */
	public void freeActivePack() {
		resourcePackSizesById = null;
		resourcePackMetaData = null;
		resourcePackBackingByteArray = null;
		// Resetting the id makes the next activatePack reload even the same pack.
		lastActiveResourcePackId = -1;
		this.extensionFree();
		Resources.runGarbageCollection();
	}

	public byte[] getBackingByteArray(final int resourceId) {
		this.activatePack(resourceId);
		// When not preloaded, this returns only that resource's bytes, where its offset is 0.
		return resourcePackPreloaded ? resourcePackBackingByteArray : getBytes(resourceId);
	}

	public byte[] getBytes(final int resourceId) {
		final byte[] resourceData;
		this.activatePack(resourceId);
		// A file name here overrides the pack. It is indexed by the full resource id.
		String localFilename = RPFilename.resourceFilename[resourceId];
		int localResourceId;
		if (localFilename != null) {
			System.out.println("ResourcePack.getBytes() loading resId " + resourceId + " from " + localFilename);
			DataInputStream stream = getStreamFromFile(localFilename);
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			int totalBytesRead = 0;
			try {
				byte[] buffer = new byte[1024];
				int bytesRead;
				do {
					// The loop ends when read returns -1 or 0.
					if ((bytesRead = stream.read(buffer, 0, 1024)) > 0) {
						totalBytesRead += bytesRead;
						byteStream.write(buffer, 0, bytesRead);
					}
				} while (bytesRead > 0);
			} catch (Exception ex) {
				throw new RuntimeException(ex.toString());
			} finally {
				try {
					stream.close();
				} catch (Exception e) {
					// nothing to do here
				}
			}
			resourceData = byteStream.toByteArray();
		} else {
			System.out.println("########## WARNING: ResourcePack.getBytes() loading resId " + resourceId + " from resurcePack");
			// Only the low 10 bits index into the active pack's arrays.
			localResourceId = resourceId & 0x000003FF;
			Resources.runGarbageCollection();
			resourceData = new byte[resourcePackSizesById[localResourceId]];
			if (resourcePackPreloaded) {
				System.arraycopy(resourcePackBackingByteArray, getResourceOffsetInBackingArray(localResourceId), resourceData, 0, resourceData.length);
			} else {
				readFileBytes(localResourceId, resourceData);
			}
		}
		return resourceData;
	}

	public byte[] getBytes(final String filename) {
		DataInputStream stream = getStreamFromFile(filename);
		int totalBytesRead = 0;
		int bytesRead;
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[1024];
			do {
				if ((bytesRead = stream.read(buffer, 0, 1024)) > 0) {
					totalBytesRead += bytesRead;
					byteStream.write(buffer, 0, bytesRead);
				}
			} while (bytesRead > 0);
		} catch (Exception ex) {
			throw new RuntimeException(ex.toString());
		} finally {
			try {
				stream.close();
			} catch (Exception e) {
				// nothing to do here
			}
		}
		return byteStream.toByteArray();
	}

	/**
	 * Wrapper function to retrieve image from compressed resource pack byte
	 * array.
	 */
	public javax.microedition.lcdui.Image getImage(final int resourceId, final byte[] defaultPalette) {
		this.activatePack(resourceId);
		int localResourceId = resourceId;
		String localFilename = RPFilename.resourceFilename[localResourceId];
		if (localFilename != null) {
			try {
				System.out.println("ResourcePack.getImage() loading resId " + localResourceId + " from file " + localFilename);
				return javax.microedition.lcdui.Image.createImage(localFilename);
			} catch (IOException ex) {
				System.out.println("ResourcePack.getImage() cant load " + localFilename);
				System.out.println("message: " + ex.getMessage());
			}
		}
		System.out.println("########## WARNING: ResourcePack.getImage() loading resId " + localResourceId + " from resourcepack");
		localResourceId = resourceId & 0x000003FF;
		int offset;
		// A local id has pack bits 0, so activatePack leaves the already active pack in place.
		byte[] record = getBackingByteArray(localResourceId);
		offset = getResourceOffsetInBackingArray(localResourceId);
		javax.microedition.lcdui.Image defaultImg;
		Resources.swapPalettes(record, offset, defaultPalette);
		defaultImg = Resources.getImage(record, offset, resourcePackSizesById[localResourceId]);
		// The same swap runs again after decoding. The record may be the shared backing array,
		// which later lookups also read.
		Resources.swapPalettes(record, offset, defaultPalette);
		return defaultImg;
	}

	/**
	 * This is the sum of the sizes of all earlier resources. Sizes [10, 20, 5] at localId 2 give
	 * 30. It is 0 when not preloaded, because each resource then has its own part file.
	 */
	public int getResourceOffsetInBackingArray(int localId) {
		int localOffset = 0;
		if (resourcePackPreloaded) {
			while (!(--localId < 0)) {
				localOffset += resourcePackSizesById[localId];
			}
		}
		return localOffset;
	}

	public String getResourcePackPartName(final int resourcePackId, final int partIndex) {
		return getResourcePackPartName(resourcePackId, partIndex, null);
	}

	/**
	 * Builds "/RP" + pack id, then "part" + index unless the index is -1, then "." + extension,
	 * which defaults to "rp". All calls reuse one static buffer, and each returned String does not
	 * change on later calls.
	 */
	public String getResourcePackPartName(final int resourcePackId, final int partIndex, String extension) {
		reusedPackFilename.setLength(0);
		reusedPackFilename.append('/');
		reusedPackFilename.append("RP");
		JgCanvas.appendInt(reusedPackFilename, resourcePackId);
		if (partIndex != -1) {
			reusedPackFilename.append("part");
			JgCanvas.appendInt(reusedPackFilename, partIndex);
		}
		reusedPackFilename.append('.');
		if (extension == null) {
			extension = "rp";
		}
		reusedPackFilename.append(extension);
		return reusedPackFilename.toString();
	}

	public DataInputStream getResourcePackStream(final int resourcePackId) {
		// Both flags must be set before activatePackStream, which reads
		// backingByteArrayLoadingRequired.
		resourcePackPreloaded = true;
		backingByteArrayLoadingRequired = true;
		return getStreamFromFile(getResourcePackPartName(resourcePackId, -1));
	}

	public int getSize(final int resourceId) {
		int readLength = 0;
		this.activatePack(resourceId);
		String localFilename = RPFilename.resourceFilename[resourceId];
		int localResourceId;
		if (localFilename != null) {
			System.out.println("ResourcePack.getSize() getting size of resId " + resourceId + " from " + localFilename);
			DataInputStream stream = getStreamFromFile(localFilename);
			try {
				byte[] buffer = new byte[1024];
				int bytesRead;
				// On IOException, the count read so far is returned.
				while ((bytesRead = stream.read(buffer, 0, 1024)) > 0) {
					readLength += bytesRead;
				}
			} catch (IOException ex) {
			} finally {
				try {
					stream.close();
				} catch (Exception e) {
					// nothing to do here
				}
			}
		} else {
			localResourceId = resourceId & 0x000003FF;
			System.out.println("########## WARNING: ResourcePack.getSize() getting size of resId " + localResourceId + " from resourcepack");
			readLength = resourcePackSizesById[localResourceId];
		}
		return readLength;
	}

	public DataInputStream getStream(final int resourceId) {
		this.activatePack(resourceId);
		String localFilename = RPFilename.resourceFilename[resourceId];
		DataInputStream inputStream;
		int localResourceId;
		// Names ending in .rsc or .anim are still read from the pack.
		if (localFilename != null && !localFilename.endsWith(".rsc") && !localFilename.endsWith(".anim")) {
			System.out.println("ResourcePack.getStream() loading resId " + resourceId + " from " + localFilename);
			inputStream = getStreamFromFile(localFilename);
		} else {
			System.out.println("########## WARNING: ResourcePack.getStream() loading resId " + resourceId + " from resourcePack");
			localResourceId = resourceId & 0x000003FF;
			inputStream = Resources.getSafeDataInputStream(getBackingByteArray(localResourceId), getResourceOffsetInBackingArray(localResourceId), resourcePackSizesById[localResourceId]);
		}
		return inputStream;
	}

	/**
	 * Method used to get input stream from file. This method acts as a wrapper
	 * for InputStream functionality to ensure that all files are loaded using
	 * this method.
	 */
	public DataInputStream getStreamFromFile(String localFilename) {
		InputStream inputStream = xyzApplication.getResourceAsStreamWrapper(localFilename);
		// Returns null when no such resource exists.
		return inputStream == null ? null : new DataInputStream(inputStream);
	}

	/**
	 * Method used to obtain the type of a resource from the active resource
	 * pack.
	 *
	 * @param resourceId locator for a resource
	 * @return value of type stored at resourceId
	 */
	public byte getType(final int resourceId) {
		System.out.println("########## WARNING: ResourcePack.getType() getting type of resId " + resourceId + " from resourcepack");
		this.activatePack(resourceId);
		return resourcePackMetaData[resourceId & 0x000003FF];
	}

	/**
	 * Reads a resource's bytes from its own part file of the active resource
	 * pack.
	 */
	public void readFileBytes(final int localResourceId, final byte[] buffer) {
		// The part index is the local resource id within the last active pack. readFully fails if
		// the part is shorter than buffer.
		DataInputStream inputStream = getStreamFromFile(getResourcePackPartName(lastActiveResourcePackId, localResourceId));
		try {
			inputStream.readFully(buffer, 0, buffer.length);
		} catch (Exception ex) {
			throw new RuntimeException(ex.toString());
		} finally {
			try {
				inputStream.close();
			} catch (Exception e) {
			}
		}
	}
}
