/*
 * Keeps, in one shared instance, what is known about the connected printer: a canonical model
 * name, a model type of POS or MOBILE, a series tag, a code page, a manufacturer, a bitmap mode
 * and a maximum width. setPrinterModel turns a raw model name into those values with substring
 * tests tried in a fixed order, and hands a matching new printer object to the ServerHandler
 * instance. setMaxWidth maps an exact canonical name, such as the one getPrinterModel returns, to
 * a width. Every setter overwrites the shared fields, so the last call wins for all readers.
 */
package com.bixolon.android.printer;

import com.bixolon.android.handler.ServerHandler;

public class DefinePrinter {
	/**
	 * Values stored in mPrinterModelType. setPrinterModel sets MODELTYPE_MOBILE in the branches
	 * that install a MobilePrinter and MODELTYPE_POS in all other matched branches. When no branch
	 * matches, it stores an empty string.
	 */
	final static String MODELTYPE_POS = "POS";
	final static String MODELTYPE_MOBILE = "MOBILE";
	/**
	 * Series tags for mPrinterModelSeries. SERIES_RX is never stored alone: setPrinterModel
	 * appends a suffix, so SERIES_RX + "_TYPE2" gives "RX_TYPE2". The other three tags are stored
	 * as they are.
	 */
	final static String SERIES_RX = "RX";
	final static String SERIES_ST = "ST";
	final static String SERIES_NEC= "NEC";
	final static String SERIES_DOT= "DOT";
	/**
	 * Numeric model codes, kept apart from the name strings that setPrinterModel and setMaxWidth
	 * compare.
	 */
	final static int MODEL_SPP_R200 = 200;
	final static int MODEL_SPP_R210 = 210;
	final static int MODEL_SPP_R215 = 215;
	final static int MODEL_SPP_R220 = 220;
	final static int MODEL_SPP_R200II = 2002;
	final static int MODEL_SPP_R200III = 2003;
	final static int MODEL_SPP_R300 = 300;
	final static int MODEL_SPP_R310 = 310;
	final static int MODEL_SPP_R400 = 400;
	final static int MODEL_SPP_R410 = 410;
	final static int MODEL_SPP_R418 = 418;
	/**
	 * MODEL_SRP_F310 has the same value, 310, as MODEL_SPP_R310, so this code alone cannot tell
	 * those two models apart.
	 */
	final static int MODEL_SRP_F310 = 310;
	final static int MODEL_SRP_F312 = 312;
	final static int MODEL_SRP_330 = 330;
	final static int MODEL_SRP_350II = 3502;
	final static int MODEL_SRP_350IIOBE = 35020;
	final static int MODEL_SRP_350plusII = 35022;
	final static int MODEL_SRP_352plusII = 35222;
	final static int MODEL_SRP_350III = 3503;
	final static int MODEL_SRP_352III = 3523;
	final static int MODEL_SRP_350plusIII = 35023;
	final static int MODEL_SRP_352plusIII = 35223;
	final static int MODEL_STP_103III = 1033;
	final static int MODEL_SPP_100II = 1102;	
	final static int MODEL_SRP_F310II = 3102;	
	final static int MODEL_SRP_F312II = 3122;	
	final static int MODEL_SRP_F313II = 3132;
	final static int MODEL_SRP_275IIII = 2753;	
	final static int MODEL_SRP_380 = 380;	
	final static int MODEL_SRP_382 = 382;	
	final static int MODEL_SRP_383 = 383;	
	final static int MODEL_SRP_330II = 3302;	
	final static int MODEL_SRP_332II = 3322;	
	final static int MODEL_SRP_S300 = 83300;
	final static int MODEL_SRP_S300L = 8330076;
	final static int MODEL_SRP_S300T = 8330084;	
	final static int MODEL_SRP_Q300 = 81300;	
	final static int MODEL_SRP_Q302 = 81302;	
	final static int MODEL_SRP_E300 = 69300;	
	final static int MODEL_SRP_E302 = 69302;
	final static int MODEL_SRP_340II = 3402;	
	final static int MODEL_SRP_342II = 3422;
	final static int MODEL_SRP_QE300 = 8169300;	
	final static int MODEL_SRP_QE302 = 8169302;
	final static int MODEL_BK3_3 = 667533;
			
	final protected  String TAG = "DefinePrinter";
	/**
	 * Canonical model names. setPrinterModel looks for them inside the raw name and stores the
	 * matching constant in mPrinterModel, while setMaxWidth compares against them, mostly with
	 * equals. Several contain others as substrings: SRP_350II sits inside SRP_350III and
	 * SRP_350IIOBE, SRP_330 inside SRP_330II, and SPP_R200 inside SPP_R200II. That is why branch
	 * order and the extra length or exclusion tests matter.
	 */
	final protected  String SPP_100II = "SPP-100II";
	final protected  String SPP_R200 = "SPP-R200";
	final protected  String SPP_R200II = "SPP-R200II";
	final protected  String SPP_R300 = "SPP-R300";
	final protected  String SPP_R400 = "SPP-R400";
	final protected  String SPP_R410 = "SPP-R410";
	final protected  String SPP_R418 = "SPP-R418";	
	final protected  String SPP_R210 = "SPP-R210";
	final protected  String SPP_R215 = "SPP-R215";
	final protected  String SPP_R220 = "SPP-R220";	
	final protected  String SPP_R200III = "SPP-R200III";
	final protected  String SPP_R310 = "SPP-R310";
	final protected  String SPP_R318 = "SPP-R318";
	final protected  String SRP_F310 = "SRP-F310";
	final protected  String SRP_F312 = "SRP-F312";
	final protected  String SRP_330 = "SRP-330";
	final protected  String SRP_350II = "SRP-350II";
	final protected  String SRP_350IIOBE = "SRP-350IIOBE";
	final protected  String SRP_350plusII = "SRP-350plusII";
	final protected  String SRP_352plusII = "SRP-352plusII";
	final protected  String SRP_350III = "SRP-350III";
	final protected  String SRP_352III = "SRP-352III";
	final protected  String SRP_350plusIII = "SRP-350plusIII";
	final protected  String SRP_352plusIII = "SRP-352plusIII";
	final protected  String STP_103III = "STP-103III";
	final protected  String SRP_F310II = "SRP-F310II";
	final protected  String SRP_F312II = "SRP-F312II";
	final protected  String SRP_F313II = "SRP-F313II";
	final protected  String SRP_275III = "SRP-275III";
	final protected  String SRP_380 = "SRP-380";
	final protected  String SRP_382 = "SRP-382";	
	final protected  String SRP_383 = "SRP-383";
	final protected  String SRP_330II = "SRP-330II";
	final protected  String SRP_332II = "SRP-332II";
	final protected  String SRP_S300 = "SRP-S300";
	final protected  String SRP_S300L = "SRP-S300L";	
	final protected  String SRP_S300T = "SRP-S300T";
	final protected  String SRP_Q300  = "SRP-Q300";	
	final protected  String SRP_Q302  = "SRP-Q302";	
	final protected  String SRP_340II = "SRP-340II";
	final protected  String SRP_342II = "SRP-342II";
	final protected  String SRP_QE300 = "SRP-QE300";
	final protected  String SRP_QE302 = "SRP-QE302";
	final protected  String SRP_E300 = "SRP-E300";	
	final protected  String SRP_E302 = "SRP-E302";	
	final protected  String BK3_3 = "BK3-3";

	/**
	 * These start as empty strings, which is also what setPrinterModel writes to the model, type
	 * and series when no branch matches.
	 */
	private String mPrinterModelType = "";
	private String mPrinterModel = "";
	private String mPrinterModelSeries = "";
	private String mPrinterCodepage = "";
	private String mPrinterManufacturer = "";
	/**
	 * Holds 0 until setMaxWidth matches a name, then keeps the last matched width. A name that
	 * matches nothing does not reset it.
	 */
	private int MAXWIDTH;
	/**
	 * Holds 0 until setBitmapMode is called. setPrinterModel calls it only in the SRP_275III
	 * branch.
	 */
	private int BitmapMode;
	
	/**
	 * Created by the first getInstance call and returned by every later one.
	 */
	private static DefinePrinter mDefinePrinter;
	/**
	 * Bitmap mode values for setBitmapMode. setPrinterModel passes MODE_ESC_8DOT, which is 8.
	 */
	private int MODE_ESC_8DOT = 8;
	private int MODE_ESC_24DOT = 24;
	
	/**
	 * Builds the instance lazily on the first call, so the fields start at their defaults then,
	 * and every later caller reads and writes the same object.
	 */
	public static DefinePrinter getInstance(){
		if(mDefinePrinter == null){
			mDefinePrinter = new DefinePrinter();
		}
		return mDefinePrinter;
	}
	
	public String getPrinterModelType() {
        return mPrinterModelType;
    }
    
    public void setPrinterModelType(String data) {
        mPrinterModelType = data;
    }
    
    /**
     * Returns one of the canonical name constants after a matched setPrinterModel call. Before any
     * call, or after one that matched nothing, it returns an empty string.
     */
    public String getPrinterModel() {
        return mPrinterModel;
    }
    
    /**
     * Holds a SERIES_* tag, possibly with a _TYPE suffix, for POS models. The mobile branches of
     * setPrinterModel do not write it, so after one of them it still holds the previous series.
     */
    public String getPrinterModelSeries() {
        return mPrinterModelSeries;
    }
    
    public void setPrinterModelSeries(String data) {
        mPrinterModelSeries = data;
    }
    
    /**
     * Returns the name as last stored by setPrinterCodepage, with any single leading underscore
     * already removed.
     */
    public String getPrinterCodePage() {
        return mPrinterCodepage;
    }
    
    /**
     * A null codepage throws NullPointerException at length(). Only one leading underscore is
     * removed: "_X" becomes "X" and "__X" becomes "_X".
     */
    public void setPrinterCodepage(String codepage) {

        // The empty case is handled first because getBytes()[0] below would throw
        // ArrayIndexOutOfBoundsException on a zero-length name.
        if(codepage.length() == 0) {
            mPrinterCodepage = "";
        } else {
        	// a leading underscore is stripped from the code page name
        	if(codepage.getBytes()[0] == '_')
        		mPrinterCodepage = codepage.substring(1, codepage.length());
        	else
        		mPrinterCodepage = codepage;
        }
    }
    
    public String getPrinterManufacturer() {
        return mPrinterManufacturer;
    }
    
    public void setPrinterManufacturer(String data) {
        mPrinterManufacturer = data;
    }
    public int getBitmapMode(){
    	return BitmapMode;
    }
    /**
     * Stores any int as given. setPrinterModel calls it with MODE_ESC_8DOT for the dot series.
     */
    public void setBitmapMode(int mode){
    	BitmapMode = mode;
    }
    /**
     * Returns 0 until setMaxWidth has matched a name.
     */
    public int getMaxWidth(){
    	return MAXWIDTH;    	
    }
    /**
     * Picks a width by testing modelName against the name constants in order and keeps the first
     * match. Most tests use equals, so a raw name with extra characters, such as a leading
     * underscore, matches nothing and MAXWIDTH keeps its earlier value. Each non-empty name that
     * getPrinterModel can return does match a branch. For example, SRP_350plusII gives 512 and
     * SRP_352plusII gives 576. A null modelName throws NullPointerException at the first equals
     * call.
     */
    public void setMaxWidth(String modelName){
        if(modelName.equals(SPP_R200II)){
        	MAXWIDTH = 384;
	    }else if(modelName.equals(SPP_R200)) {
	    	MAXWIDTH = 384;
	    } else if(modelName.equals(SPP_R300)) {
	    	MAXWIDTH = 576;
	    } else if(modelName.equals(SPP_R400)) {
	    	MAXWIDTH = 832;
	    } else if(modelName.equals(SPP_R410)) {
	    	MAXWIDTH = 832;
	    } else if(modelName.equals(SPP_R418)) {
	    	MAXWIDTH = 832;	    	
	    } else if(modelName.equals(SPP_R210)) {
	    	MAXWIDTH = 384;
	    } else if(modelName.equals(SPP_R215)) {
	    	MAXWIDTH = 384;
	    } else if(modelName.equals(SPP_R220)) {
	    	MAXWIDTH = 384;	    	
	    } else if(modelName.equals(SPP_R200III)) {
	    	MAXWIDTH = 384;	    	
	    } else if(modelName.equals(SPP_R310)) {
	    	MAXWIDTH = 576;
	    } else if(modelName.equals(SPP_R318)) {
	    	MAXWIDTH = 576;	  
	    } else if(modelName.equals(SRP_350II)) {
	    	MAXWIDTH = 512;		    	
	    } else if(modelName.equals(SRP_350plusII)) {
	    	MAXWIDTH = 512;		    	
	    } else if(modelName.equals(SRP_352plusII)) {
	    	MAXWIDTH = 576;		    	
	    } else if(modelName.equals(SRP_F310)) {
	    	MAXWIDTH = 512;	
	    } else if(modelName.equals(SRP_F312)) {
	    	MAXWIDTH = 576;	
	    } else if(modelName.equals(SRP_350III)) {
	    	MAXWIDTH = 512;	
	    } else if(modelName.equals(SRP_352III)) {
	    	MAXWIDTH = 576;	
	    } else if(modelName.equals(SRP_350plusIII)) {
	    	MAXWIDTH = 512;	
	    } else if(modelName.equals(SRP_352plusIII)) {
	    	MAXWIDTH = 576;	
	    } else if(modelName.equals(SRP_350IIOBE)) {
	    	MAXWIDTH = 512;
	    } else if(modelName.equals(SRP_330)) {
	    	MAXWIDTH = 512;
	    } else if(modelName.equals(SPP_100II)) {
	    	MAXWIDTH = 384;		    			    		    	
	    } else if(modelName.equals(STP_103III)) {
	    	MAXWIDTH = 384;
	    } else if(modelName.equals("FEC-92IIT")) {
	    	MAXWIDTH = 384;	
	    } else if(modelName.equals(SRP_F310II)) {
	    	MAXWIDTH = 512;	
	    } else if(modelName.equals(SRP_F312II)) {
	    	MAXWIDTH = 576;	
	    } else if(modelName.equals(SRP_F313II)) {
	    	MAXWIDTH = 640;
	    } else if(modelName.equals(SRP_275III)) {
	    	MAXWIDTH = 400;	    	
	    } else if(modelName.equals(SRP_380)) {
	    	MAXWIDTH = 512;
	    } else if(modelName.equals(SRP_382)) {
	    	MAXWIDTH = 576;	
	    } else if(modelName.equals(SRP_383)) {
	    	MAXWIDTH = 864;
	    } else if(modelName.equals(SRP_330II)) {
	    	MAXWIDTH = 512;
	    } else if(modelName.equals(SRP_332II)) {
	    	MAXWIDTH = 576;	

	    }else if(modelName.indexOf(SRP_S300) >= 0) {
	    	// This test uses indexOf instead of equals, so SRP_S300, SRP_S300L, SRP_S300T and any
	    	// longer name that contains SRP_S300 all get 576.
	    	MAXWIDTH = 576;	
	    } else if(modelName.equals(SRP_Q300)) {
	    	MAXWIDTH = 512;	    	
	    } else if(modelName.equals(SRP_Q302)) {
	    	MAXWIDTH = 576;	    
	    } else if(modelName.equals(SRP_340II)) {
	    	MAXWIDTH = 512;	    	
	    } else if(modelName.equals(SRP_342II)) {
	    	MAXWIDTH = 576;	    		    
	    } else if(modelName.equals(SRP_QE300)) {
	    	MAXWIDTH = 512;	    	
	    } else if(modelName.equals(SRP_QE302)) {
	    	MAXWIDTH = 576;	    
	    } else if(modelName.equals(SRP_E300)) {
	    	MAXWIDTH = 512;	    	
	    } else if(modelName.equals(SRP_E302)) {
	    	MAXWIDTH = 576;	 
	    } else if(modelName.equals(BK3_3)) {
	    	MAXWIDTH = 576;	 	    	
	    }
    }
    /**
     * Classifies a raw model name by testing, in order, whether it contains each name constant,
     * and stops at the first branch that passes. A passing branch stores the canonical constant in
     * mPrinterModel, sets the type, sets the series for POS models, and hands ServerHandler a new
     * printer object for that family. Because several names contain others, a longer name must be
     * tested before any shorter name inside it, or kept out by a length or indexOf guard. Moving a
     * branch can change which family a name gets. A null modelName throws NullPointerException at
     * the first indexOf.
     */
    public void setPrinterModel(String modelName) {
        // SPP_R200II is 10 characters, so a length of exactly 11 accepts it with one extra
        // character, for example "_SPP-R200II". A 12-character "_SPP-R200III" also contains
        // SPP_R200II, but it fails this length test and goes on to the next branch.
        if(modelName.indexOf(SPP_R200II) >= 0 && modelName.length() == 11) {
            mPrinterModel = SPP_R200II;
            // The mobile branches set only the name and the type. mPrinterModelSeries keeps
            // whatever an earlier call left in it.
            mPrinterModelType = MODELTYPE_MOBILE;
            setPrinterModelType(mPrinterModelType);
            // Each call creates a fresh printer object for ServerHandler, and every mobile model
            // uses the MobilePrinter class.
            ServerHandler.getInstence().setPrinterObject(new MobilePrinter());
        }else if(modelName.indexOf(SPP_R200III) >= 0 && modelName.length() == 12) {
            mPrinterModel = SPP_R200III;
            mPrinterModelType = MODELTYPE_MOBILE;
            setPrinterModelType(mPrinterModelType);
            ServerHandler.getInstence().setPrinterObject(new MobilePrinter());
        }else if(modelName.indexOf(SPP_R200) >= 0) {
            mPrinterModel = SPP_R200;
            mPrinterModelType = MODELTYPE_MOBILE;
            setPrinterModelType(mPrinterModelType);
            ServerHandler.getInstence().setPrinterObject(new MobilePrinter());
        } else if(modelName.indexOf(SPP_R300) >= 0) {
            mPrinterModel = SPP_R300;
            mPrinterModelType = MODELTYPE_MOBILE;
            setPrinterModelType(mPrinterModelType);
            ServerHandler.getInstence().setPrinterObject(new MobilePrinter());
        } else if(modelName.indexOf(SPP_R400) >= 0) {
            mPrinterModel = SPP_R400;
            mPrinterModelType = MODELTYPE_MOBILE;
            setPrinterModelType(mPrinterModelType);
            ServerHandler.getInstence().setPrinterObject(new MobilePrinter());
        } else if(modelName.indexOf(SPP_R410) >= 0) {
            mPrinterModel = SPP_R410;
            mPrinterModelType = MODELTYPE_MOBILE;
            setPrinterModelType(mPrinterModelType);
            ServerHandler.getInstence().setPrinterObject(new MobilePrinter());
        } else if(modelName.indexOf(SPP_R418) >= 0) {
            mPrinterModel = SPP_R418;
            mPrinterModelType = MODELTYPE_MOBILE;
            setPrinterModelType(mPrinterModelType);
            ServerHandler.getInstence().setPrinterObject(new MobilePrinter());
        } else if(modelName.indexOf(SPP_R210) >= 0) {
            mPrinterModel = SPP_R210;
            mPrinterModelType = MODELTYPE_MOBILE;
            setPrinterModelType(mPrinterModelType);
            ServerHandler.getInstence().setPrinterObject(new MobilePrinter());
        } else if(modelName.indexOf(SPP_R215) >= 0) {
            mPrinterModel = SPP_R215;
            mPrinterModelType = MODELTYPE_MOBILE;
            setPrinterModelType(mPrinterModelType);
            ServerHandler.getInstence().setPrinterObject(new MobilePrinter());
        } else if(modelName.indexOf(SPP_R220) >= 0) {
            mPrinterModel = SPP_R220;
            mPrinterModelType = MODELTYPE_MOBILE;
            setPrinterModelType(mPrinterModelType);        
            ServerHandler.getInstence().setPrinterObject(new MobilePrinter());
        } else if(modelName.indexOf(SPP_R310) >= 0) {
            mPrinterModel = SPP_R310;
            mPrinterModelType = MODELTYPE_MOBILE;
            setPrinterModelType(mPrinterModelType);  
            ServerHandler.getInstence().setPrinterObject(new MobilePrinter());
        } else if(modelName.indexOf(SPP_R318) >= 0) {
            mPrinterModel = SPP_R318;
            mPrinterModelType = MODELTYPE_MOBILE;
            setPrinterModelType(mPrinterModelType);  
            ServerHandler.getInstence().setPrinterObject(new MobilePrinter());
        } else if(modelName.indexOf(SRP_350IIOBE) >= 0) {
            mPrinterModel = SRP_350IIOBE;
            mPrinterModelType = MODELTYPE_POS;
            // The series string built here is "RX_TYPE1", and RxSeries_type1 below is the printer
            // object for that same series.
            mPrinterModelSeries = SERIES_RX +"_TYPE1";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries); 
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type1());
        } else if(modelName.indexOf(SRP_350III) >= 0 && modelName.length() >= 11) {
            mPrinterModel = SRP_350III;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries); 
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_352III) >= 0) {
            mPrinterModel = SRP_352III;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_350plusIII) >= 0 && modelName.length() >= 14 ) {
            // "SRP-350plusIII" is 14 characters and contains "SRP-350plusII" (13). The length 14
            // split separates it from the NEC branch below (length under 15 with the leading "_").
            mPrinterModel = SRP_350plusIII;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);  
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_352plusIII) >= 0 && modelName.length() >= 14 ) {
            // Same length split as above: "SRP-352plusIII" (14) contains "SRP-352plusII" (13), and
            // "_SRP-352plusII" (14, with the leading "_") falls through to the NEC branch.
            mPrinterModel = SRP_352plusIII;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries); 
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_350II) >= 0 && modelName.length() < 11	) {
            mPrinterModel = SRP_350II;
            mPrinterModelType = MODELTYPE_POS;
            // The three NEC branches store SERIES_NEC without a suffix and install NecSeries.
            mPrinterModelSeries = SERIES_NEC;
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);
            ServerHandler.getInstence().setPrinterObject(new NecSeries());
        } else if(modelName.indexOf(SRP_350plusII) >= 0 && modelName.length() < 15	) {
            // The reply keeps its leading "_", so "_SRP-350plusII" is 14 long; under 15 leaves
            // out "_SRP-350plusIII", which the test above takes.
            mPrinterModel = SRP_350plusII;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_NEC;
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);
            ServerHandler.getInstence().setPrinterObject(new NecSeries());
        } else if(modelName.indexOf(SRP_352plusII) >= 0 && modelName.length() < 15	) {
            // Length under 15, as for SRP-350plusII above.
            mPrinterModel = SRP_352plusII;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_NEC;
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);
            ServerHandler.getInstence().setPrinterObject(new NecSeries());
        } else if(modelName.indexOf(SRP_F310) >= 0 && modelName.indexOf(SRP_F310II)< 0) {
            mPrinterModel = SRP_F310;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_ST;
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);
            ServerHandler.getInstence().setPrinterObject(new StSeries());
        } else if(modelName.indexOf(SRP_F312) >= 0 && modelName.indexOf(SRP_F312II)< 0) {
            mPrinterModel = SRP_F312;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_ST;
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);            
            ServerHandler.getInstence().setPrinterObject(new StSeries());
        } else if(modelName.indexOf(SRP_330) >= 0 && modelName.indexOf(SRP_330II) < 0) {
            // "SRP-330II" contains "SRP-330", so SRP-330II names are excluded here and reach
            // their own branch below.
            mPrinterModel = SRP_330;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE1";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type1());
        } else if(modelName.indexOf(SPP_100II) >= 0) {
            mPrinterModel = SPP_100II;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE3";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type3());
        } else if(modelName.indexOf(STP_103III) >= 0) {
            mPrinterModel = STP_103III;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE4";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries); 
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type4());
        } else if(modelName.indexOf(SRP_F310II) >= 0) {
            mPrinterModel = SRP_F310II;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries); 
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_F312II) >= 0) {
            mPrinterModel = SRP_F312II;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries); 
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_F313II) >= 0) {
            mPrinterModel = SRP_F313II;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries); 
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_275III) >= 0) {
            mPrinterModel = SRP_275III;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_DOT;
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);
            setBitmapMode(MODE_ESC_8DOT);
            ServerHandler.getInstence().setPrinterObject(new DotPrinter());
        } else if(modelName.indexOf(SRP_380) >= 0) {
            mPrinterModel = SRP_380;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_382) >= 0) {
            mPrinterModel = SRP_382;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);	
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_383) >= 0) {
            mPrinterModel = SRP_383;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_330II) >= 0) {
            mPrinterModel = SRP_330II;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries); 
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_332II) >= 0) {
            mPrinterModel = SRP_332II;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries); 
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_S300) >= 0) {
	    	// These tests use equals, so only the exact text of SRP_S300L or SRP_S300T keeps the
	    	// variant. Anything else, such as the same name with a leading underscore, is stored
	    	// as SRP_S300. All three share the RX_TYPE2 series and printer object.
	    	if(modelName.equals(SRP_S300L)){
	            mPrinterModel = SRP_S300L;	    		
	    	}else if(modelName.equals(SRP_S300T)){
	            mPrinterModel = SRP_S300T;	    		
	    	}else {
	            mPrinterModel = SRP_S300;
	    	}
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries); 
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_Q300) >= 0) {
            mPrinterModel = SRP_Q300;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries); 
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_Q302) >= 0) {
            mPrinterModel = SRP_Q302;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_340II) >= 0) {
            mPrinterModel = SRP_340II;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);              
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_342II) >= 0) {
            mPrinterModel = SRP_342II;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);        
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_QE300) >= 0) {
            mPrinterModel = SRP_QE300;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);   
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_QE302) >= 0) {
            mPrinterModel = SRP_QE302;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE2";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);     
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type2());
        } else if(modelName.indexOf(SRP_E300) >= 0) {
            mPrinterModel = SRP_E300;
            mPrinterModelType = MODELTYPE_POS;
            // The E models use RX_TYPE1, the same series as SRP_350IIOBE and SRP_330.
            mPrinterModelSeries = SERIES_RX +"_TYPE1";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries); 
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type1());
        } else if(modelName.indexOf(SRP_E302) >= 0) {
            mPrinterModel = SRP_E302;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE1";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);         
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type1());
        } else if(modelName.indexOf(BK3_3) >= 0) {
            mPrinterModel = BK3_3;
            mPrinterModelType = MODELTYPE_POS;
            mPrinterModelSeries = SERIES_RX +"_TYPE5";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);       
            ServerHandler.getInstence().setPrinterObject(new RxSeries_type5());
        } else {
            mPrinterModel = "";
            mPrinterModelType = "";
            mPrinterModelSeries = "";
            setPrinterModelType(mPrinterModelType);
            setPrinterModelSeries(mPrinterModelSeries);
        }
    }
}
