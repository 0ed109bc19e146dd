package com.wc.photo.editor.constant;

import com.wc.photo.editor.R;

/**
 * imageArr rows must follow the order of the team pages. index must stay in 0 to 11 and
 * templateIndex in 0 to 2, or the lookup throws.
 */
public class Constant {

	// the chosen team and its chosen template
	public static int index, templateIndex;

	// each team's templates, in the order of the team pages
	public static int[][] imageArr = { { R.drawable.pak1, R.drawable.pak2, R.drawable.pak3 }, { R.drawable.au1, R.drawable.au2, R.drawable.au3 }, { R.drawable.ind1, R.drawable.ind2, R.drawable.ind3 },
			{ R.drawable.sa1, R.drawable.sa2, R.drawable.sa3 }, { R.drawable.eng1, R.drawable.eng2, R.drawable.eng3 }, { R.drawable.nz1, R.drawable.nz2, R.drawable.nz3 },
			{ R.drawable.sri1, R.drawable.sri2, R.drawable.sri3 }, { R.drawable.ban1, R.drawable.ban2, R.drawable.ban3 }, { R.drawable.wi1, R.drawable.wi2, R.drawable.wi3 },
			{ R.drawable.afg1, R.drawable.afg2, R.drawable.afg3 }, { R.drawable.ire1, R.drawable.ire2, R.drawable.ire3 }, { R.drawable.zim1, R.drawable.zim2, R.drawable.zim3 } };
}
