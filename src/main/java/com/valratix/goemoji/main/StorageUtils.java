/*
 * Empties a folder of its plain files so that it holds only the next export; subfolders are kept.
 */
package com.valratix.goemoji.main;

import java.io.File;

final class StorageUtils
{
	/**
	 * Removes the images that earlier exports left in the export folder; a file that can't be
	 * removed is left.
	 */
	static void prepareDirectory(File dir)
	{
		for (File file : dir.listFiles())
			if (file.isFile())
				file.delete();
	}
}
