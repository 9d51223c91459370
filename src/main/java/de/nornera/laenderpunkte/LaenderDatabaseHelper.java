/*
 * Creates and maintains the app's SQLite store of countries, users and visited countries, and
 * offers static helpers that read and change it. When the framework first creates the file it
 * calls onCreate, which forwards to onUpgrade with old version 0. The fall-through switch there
 * runs createSchema and then addDateColumn, while a file stored at version 1 only gets the date
 * column. createSchema fills the country table in German or English, depending on the default
 * locale at that moment, and inserts one user row with the id given to the constructor. Every
 * other method is static, works on an open SQLiteDatabase supplied by the caller, and handles
 * visits either row by row or as one string of concatenated two-letter codes.
 */
package de.nornera.laenderpunkte;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

/**
 * Only the constructor and the creation and upgrade callbacks use instance state. The query and
 * update helpers are static, so a caller can use them with any handle it got from an instance, for
 * example through getWritableDatabase(), without keeping the helper object around.
 */
public class LaenderDatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * File name handed to SQLiteOpenHelper. The data lives under this name in the app's database
	 * directory, so a different name would open a new, empty store and run onCreate again.
	 */
	private static final String DATABASE_NAME = "LaenderpunkteDB";
	/**
	 * Version the helper opens with. SQLiteOpenHelper compares it with the version stored in the
	 * file: a new file leads to onCreate, and a file stored as 1 leads to onUpgrade(1, 2). Raising
	 * this number needs a matching case in the onUpgrade switch, or older files get no migration
	 * step.
	 */
	private static final int DATABASE_VERSION = 2;
	/**
	 * External user id that is written into the first Benutzer row. Only createSchema reads it, so
	 * it matters only when the database file is being created and has no effect on later opens of
	 * an existing file.
	 */
	private String UserId_;

   //******************************************************************************************************************************************************************************************
	
	LaenderDatabaseHelper( Context Ctx, String UserId )
	{
		// Nothing is opened here. SQLiteOpenHelper creates or opens the file on the first
		// getReadableDatabase or getWritableDatabase call, and onCreate runs only at that point.
		// The null factory selects the default cursor type.
		super( Ctx, DATABASE_NAME, null, DATABASE_VERSION ) ;
		// Stored before any open can happen, because onCreate reaches createSchema, and
		// createSchema binds this value into the seed user row.
		UserId_ = UserId ;
	} // Konstruktor

	/**
	 * Sets the Datum text of every Benutzer row whose BenutzerId equals aUserId. If no row
	 * matches, nothing changes. The Datum column exists only after addDateColumn has run, so this
	 * needs schema version 2.
	 */
	static void updateUserDate( SQLiteDatabase Db, String aUserId, String aDate )
	{
		ContentValues Cv = new ContentValues() ;

		Cv.put( "Datum", aDate ) ;
		// String.valueOf returns a String argument unchanged and turns null into the text "null".
		// A null id therefore matches only rows whose BenutzerId is literally that text, and the
		// bind itself does not fail.
		Db.update( "Benutzer", Cv, "BenutzerId=?", new String[] { String.valueOf( aUserId ) } ) ;
	} // updateUserDate ()

 	//******************************************************************************************************************************************************************************************
   //--- Private Subroutinen   -------------------------------------------------------------------------------------------------------------------------------------------------------

	private void createSchema( SQLiteDatabase Db )
	{
		// Builds all three tables from scratch and seeds them. Each table is dropped first, so a
		// repeated run starts from empty tables. All statements go through execSQL, and any
		// failing one throws and ends the creation.
		Db.execSQL( "DROP   TABLE IF EXISTS Land" ) ;
		// _id is filled by AUTOINCREMENT because every insert below passes NULL for it. IsoCode is
		// the two-letter key that Besucht rows and getCountryName refer to. Name is the display
		// text, and NameSort is the same text with accented letters replaced. All three text
		// columns are UNIQUE, so a repeated code, name or sort name in the inserts makes execSQL
		// throw.
		Db.execSQL( "CREATE TABLE Land ("
		          + "_id          INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
		          + "IsoCode      TEXT UNIQUE NOT NULL, "
		          + "Name         TEXT UNIQUE NOT NULL, "
		          + "NameSort     TEXT UNIQUE NOT NULL) " ) ;

		// The language is read once, at creation. A device set to German gets German names, and a
		// device in any other language gets English ones. Changing the device language later does
		// not rewrite the table, because createSchema does not run again on an existing file. Both
		// branches insert 251 rows and list the codes line for line in the same sequence, so a
		// given code gets the same _id in either language.
		if ( Locale.getDefault().getLanguage().equals( "de" ) )
		{
			// On a new table AUTOINCREMENT assigns 1, 2, 3, … in insert order, so this first row
			// gets _id 1 and the last row of the branch gets _id 251.
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AF', 'Afghanistan', 'Afghanistan' )" ) ;
			// The fourth value drops the diacritic. Under SQLite's default BINARY collation, 'Ä'
			// is stored as bytes that compare after every ASCII letter, so ordering by Name would
			// put 'Ägypten' after 'Zypern', while 'Agypten' sorts among the A names.
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'EG', 'Ägypten', 'Agypten' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AX', 'Åland', 'Aland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AL', 'Albanien', 'Albanien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'DZ', 'Algerien', 'Algerien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AS', 'Amerikanisch-Samoa', 'Amerikanisch-Samoa' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VI', 'Amerikanische Jungferninseln', 'Amerikanische Jungferninseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AD', 'Andorra', 'Andorra' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AO', 'Angola', 'Angola' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AI', 'Anguilla', 'Anguilla' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AQ', 'Antarktis', 'Antarktis' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AG', 'Antigua und Barbuda', 'Antigua und Barbuda' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GQ', 'Äquatorialguinea', 'Aquatorialguinea' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AR', 'Argentinien', 'Argentinien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AM', 'Armenien', 'Armenien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AW', 'Aruba', 'Aruba' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AZ', 'Aserbaidschan', 'Aserbaidschan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ET', 'Äthiopien', 'Athiopien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AU', 'Australien', 'Australien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BS', 'Bahamas', 'Bahamas' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BH', 'Bahrain', 'Bahrain' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BD', 'Bangladesch', 'Bangladesch' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BB', 'Barbados', 'Barbados' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BE', 'Belgien', 'Belgien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BZ', 'Belize', 'Belize' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BJ', 'Benin', 'Benin' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BM', 'Bermuda', 'Bermuda' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BT', 'Bhutan', 'Bhutan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BO', 'Bolivien', 'Bolivien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BQ', 'Bonaire, Sint Eustatius und Saba', 'Bonaire, Sint Eustatius und Saba' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BA', 'Bosnien und Herzegowina', 'Bosnien und Herzegowina' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BW', 'Botswana', 'Botswana' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BV', 'Bouvetinsel', 'Bouvetinsel' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BR', 'Brasilien', 'Brasilien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IO', 'Britisches Territorium im Indischen Ozean', 'Britisches Territorium im Indischen Ozean' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VG', 'Britische Jungferninseln', 'Britische Jungferninseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BN', 'Brunei', 'Brunei' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BG', 'Bulgarien', 'Bulgarien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BF', 'Burkina Faso', 'Burkina Faso' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BI', 'Burundi', 'Burundi' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CL', 'Chile', 'Chile' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CN', 'China', 'China' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CK', 'Cookinseln', 'Cookinseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CR', 'Costa Rica', 'Costa Rica' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CW', 'Curaçao', 'Curacao' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CD', 'Demokratische Republik Kongo', 'Demokratische Republik Kongo' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'DE', 'Deutschland', 'Deutschland' )" ) ;
			// Rows are not inserted in strict alphabetical order (Dänemark follows Deutschland
			// here), so _id order is not name order. An alphabetical list needs an ORDER BY on one
			// of the text columns.
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'DK', 'Dänemark', 'Danemark' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'DJ', 'Dschibuti', 'Dschibuti' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'DM', 'Dominica', 'Dominica' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'DO', 'Dominikanische Republik', 'Dominikanische Republik' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'EC', 'Ecuador', 'Ecuador' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SV', 'El Salvador', 'El Salvador' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CI', 'Elfenbeinküste', 'Elfenbeinkuste' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ER', 'Eritrea', 'Eritrea' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'EE', 'Estland', 'Estland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'FK', 'Falkland-Inseln', 'Falkland-Inseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'FO', 'Färöer-Inseln', 'Faroer-Inseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'FJ', 'Fidschi', 'Fidschi' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'FI', 'Finnland', 'Finnland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'FR', 'Frankreich', 'Frankreich' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GF', 'Französisch-Guayana', 'Franzosisch-Guayana' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PF', 'Französisch-Polynesien', 'Franzosisch-Polynesien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TF', 'Französische Süd- und Antarktisgebiete', 'Franzosische Sud- und Antarktisgebiete' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GA', 'Gabun ', 'Gabun ' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GM', 'Gambia', 'Gambia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GE', 'Georgien ', 'Georgien ' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GH', 'Ghana', 'Ghana' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GI', 'Gibraltar', 'Gibraltar' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GR', 'Griechenland', 'Griechenland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GB', 'Großbritannien', 'Grosbritannien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GL', 'Grönland', 'Gronland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GD', 'Grenada', 'Grenada' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GP', 'Guadeloupe', 'Guadeloupe' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GU', 'Guam', 'Guam' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GT', 'Guatemala', 'Guatemala' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GG', 'Guernsey', 'Guernsey' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GN', 'Guinea', 'Guinea' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GW', 'Guinea-Bissau', 'Guinea-Bissau' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GY', 'Guyana', 'Guyana' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'HT', 'Haiti', 'Haiti' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'HM', 'Heard und McDonaldinseln', 'Heard und McDonaldinseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'HN', 'Honduras', 'Honduras' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'HK', 'Hongkong', 'Hongkong' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IS', 'Island', 'Island' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IN', 'Indien', 'Indien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ID', 'Indonesien', 'Indonesien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IR', 'Iran', 'Iran' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IQ', 'Irak', 'Irak' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IE', 'Irland', 'Irland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IM', 'Isle of Man', 'Isle of Man' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IL', 'Israel', 'Israel' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IT', 'Italien', 'Italien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'JM', 'Jamaika', 'Jamaika' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'JP', 'Japan', 'Japan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'YE', 'Jemen', 'Jemen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'JE', 'Jersey', 'Jersey' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'JO', 'Jordanien ', 'Jordanien ' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KZ', 'Kasachstan', 'Kasachstan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KE', 'Kenia', 'Kenia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KI', 'Kiribati', 'Kiribati' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'XK', 'Kosovo', 'Kosovo' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KW', 'Kuwait', 'Kuwait' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KG', 'Kirgisistan', 'Kirgisistan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KH', 'Kambodscha', 'Kambodscha' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CM', 'Kamerun', 'Kamerun' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CA', 'Kanada', 'Kanada' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CV', 'Kap Verde', 'Kap Verde' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KY', 'Kaimaninseln', 'Kaimaninseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'HR', 'Kroatien', 'Kroatien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CU', 'Kuba', 'Kuba' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CC', 'Kokosinseln', 'Kokosinseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CO', 'Kolumbien', 'Kolumbien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KM', 'Komoren', 'Komoren' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LA', 'Laos', 'Laos' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LV', 'Lettland', 'Lettland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LB', 'Libanon', 'Libanon' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LS', 'Lesotho', 'Lesotho' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LR', 'Liberia', 'Liberia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LY', 'Libyen', 'Libyen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LI', 'Liechtenstein', 'Liechtenstein' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LT', 'Litauen', 'Litauen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LU', 'Luxemburg', 'Luxemburg' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MO', 'Macao', 'Macao' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MK', 'Mazedonien', 'Mazedonien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MG', 'Madagaskar', 'Madagaskar' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MW', 'Malawi', 'Malawi' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MY', 'Malaysia', 'Malaysia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MV', 'Malediven', 'Malediven' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ML', 'Mali', 'Mali' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MT', 'Malta', 'Malta' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MH', 'Marshallinseln', 'Marshallinseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MQ', 'Martinique', 'Martinique' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MR', 'Mauretanien', 'Mauretanien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MU', 'Mauritius', 'Mauritius' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'YT', 'Mayotte', 'Mayotte' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MX', 'Mexiko', 'Mexiko' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'FM', 'Mikronesien', 'Mikronesien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MD', 'Moldawien', 'Moldawien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MC', 'Monaco', 'Monaco' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MN', 'Mongolei', 'Mongolei' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ME', 'Montenegro', 'Montenegro' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MS', 'Montserrat', 'Montserrat' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MA', 'Marokko', 'Marokko' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MZ', 'Mosambik', 'Mosambik' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MM', 'Myanmar', 'Myanmar' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NA', 'Namibia', 'Namibia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NR', 'Nauru', 'Nauru' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NP', 'Nepal', 'Nepal' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NL', 'Niederlande', 'Niederlande' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AN', 'Niederländische Antillen', 'Niederlandische Antillen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NC', 'Neukaledonien', 'Neukaledonien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NZ', 'Neuseeland', 'Neuseeland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NI', 'Nicaragua', 'Nicaragua' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NE', 'Niger', 'Niger' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NG', 'Nigeria', 'Nigeria' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NU', 'Niue', 'Niue' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NF', 'Norfolkinsel', 'Norfolkinsel' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KP', 'Nordkorea', 'Nordkorea' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MP', 'Nördliche Marianen', 'Nordliche Marianen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NO', 'Norwegen', 'Norwegen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'OM', 'Oman ', 'Oman ' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AT', 'Österreich', 'Osterreich' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TL', 'Osttimor', 'Osttimor' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PK', 'Pakistan', 'Pakistan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PW', 'Palau', 'Palau' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PS', 'Palästinensische Autonomiegebiete', 'Palastinensische Autonomiegebiete' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PA', 'Panama', 'Panama' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PG', 'Papua-Neuguinea', 'Papua-Neuguinea' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PY', 'Paraguay', 'Paraguay' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PE', 'Peru', 'Peru' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PH', 'Philippinen', 'Philippinen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PN', 'Pitcairninseln', 'Pitcairninseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PL', 'Polen', 'Polen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PT', 'Portugal', 'Portugal' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PR', 'Puerto Rico', 'Puerto Rico' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'QA', 'Katar', 'Katar' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CG', 'Republik Kongo', 'Republik Kongo' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'RE', 'Réunion', 'Reunion' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'RO', 'Rumänien', 'Rumanien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'RU', 'Russland', 'Russland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'RW', 'Ruanda', 'Ruanda' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BL', 'Saint-Barthélemy', 'Saint-Barthelemy' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PM', 'Saint-Pierre und Miquelon', 'Saint-Pierre und Miquelon' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ZM', 'Sambia', 'Sambia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'WS', 'Samoa', 'Samoa' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SM', 'San Marino', 'San Marino' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ST', 'São Tomé und Príncipe', 'Sao Tome und Principe' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SA', 'Saudi-Arabien', 'Saudi-Arabien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SN', 'Senegal', 'Senegal' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'RS', 'Serbien', 'Serbien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SC', 'Seychellen', 'Seychellen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SL', 'Sierra Leone', 'Sierra Leone' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ZW', 'Simbabwe', 'Simbabwe' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SG', 'Singapur', 'Singapur' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SX', 'Sint Maarten', 'Sint Maarten' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SK', 'Slowakei', 'Slowakei' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SI', 'Slowenien', 'Slowenien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SB', 'Salomon-Inseln', 'Salomon-Inseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SO', 'Somalia', 'Somalia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ZA', 'Südafrika', 'Sudafrika' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GS', 'Südgeorgien und die Südlichen Sandwichinseln', 'Sudgeorgien und die Sudlichen Sandwichinseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KR', 'Südkorea', 'Sudkorea' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SS', 'Südsudan', 'Sudsudan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ES', 'Spanien', 'Spanien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LK', 'Sri Lanka', 'Sri Lanka' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SD', 'Sudan', 'Sudan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SR', 'Suriname', 'Suriname' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SH', 'St. Helena', 'St. Helena' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KN', 'St. Kitts und Nevis', 'St. Kitts und Nevis' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LC', 'St. Lucia', 'St. Lucia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MF', 'St. Martin', 'St. Martin' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VC', 'St. Vincent und die Grenadinen', 'St. Vincent und die Grenadinen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SJ', 'Svalbard und Jan Mayen', 'Svalbard und Jan Mayen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SZ', 'Swasiland', 'Swasiland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SE', 'Schweden', 'Schweden' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CH', 'Schweiz', 'Schweiz' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SY', 'Syrien', 'Syrien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TW', 'Taiwan', 'Taiwan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TJ', 'Tadschikistan', 'Tadschikistan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TZ', 'Tansania', 'Tansania' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TH', 'Thailand', 'Thailand' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TG', 'Togo', 'Togo' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TK', 'Tokelau', 'Tokelau' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TO', 'Tonga', 'Tonga' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TT', 'Trinidad und Tobago', 'Trinidad und Tobago' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CZ', 'Tschechische Republik', 'Tschechische Republik' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TN', 'Tunesien', 'Tunesien' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TR', 'Türkei', 'Turkei' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TM', 'Turkmenistan', 'Turkmenistan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TC', 'Turks- und Caicosinseln', 'Turks- und Caicosinseln' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TV', 'Tuvalu', 'Tuvalu' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'UG', 'Uganda', 'Uganda' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'UA', 'Ukraine', 'Ukraine' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'HU', 'Ungarn', 'Ungarn' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AE', 'Vereinte Arabische Emirate', 'Vereinte Arabische Emirate' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'US', 'Vereinigte Staaten von Amerika (USA)', 'Vereinigte Staaten von Amerika (USA)' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'UM', 'United States Minor Outlying Islands', 'United States Minor Outlying Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'UY', 'Uruguay', 'Uruguay' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'UZ', 'Usbekistan', 'Usbekistan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VU', 'Vanuatu', 'Vanuatu' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VA', 'Vatikanstadt', 'Vatikanstadt' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VE', 'Venezuela', 'Venezuela' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VN', 'Vietnam', 'Vietnam' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'WF', 'Wallis und Futuna', 'Wallis und Futuna' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CX', 'Weihnachtsinsel', 'Weihnachtsinsel' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BY', 'Weißrussland', 'Weissrussland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'EH', 'Westsahara', 'Westsahara' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CF', 'Zentralafrikanische Republik', 'Zentralafrikanische Republik' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TD', 'Tschad', 'Tschad' )" ) ;
			// Last German row. At this point Land holds 251 rows, numbered 1 to 251 on a new file.
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CY', 'Zypern', 'Zypern' )" ) ;
		} // if
		else
		{
			// English branch: the same codes in the same sequence as the German branch, with
			// English display names. NameSort again replaces accented letters, for example 'Åland
			// Islands' becomes 'Aland Islands'.
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AF', 'Afghanistan', 'Afghanistan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'EG', 'Egypt', 'Egypt' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AX', 'Åland Islands', 'Aland Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AL', 'Albania', 'Albania' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'DZ', 'Algeria', 'Algeria' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AS', 'American Samoa', 'American Samoa' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VI', 'Virgin Islands, U.S.', 'Virgin Islands, U.S.' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AD', 'Andorra', 'Andorra' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AO', 'Angola', 'Angola' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AI', 'Anguilla', 'Anguilla' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AQ', 'Antarctica', 'Antarctica' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AG', 'Antigua and Barbuda', 'Antigua and Barbuda' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GQ', 'Equatorial Guinea', 'Equatorial Guinea' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AR', 'Argentina', 'Argentina' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AM', 'Armenia', 'Armenia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AW', 'Aruba', 'Aruba' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AZ', 'Azerbaijan', 'Azerbaijan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ET', 'Ethiopia', 'Ethiopia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AU', 'Australia', 'Australia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BS', 'Bahamas', 'Bahamas' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BH', 'Bahrain', 'Bahrain' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BD', 'Bangladesh', 'Bangladesh' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BB', 'Barbados', 'Barbados' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BE', 'Belgium', 'Belgium' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BZ', 'Belize', 'Belize' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BJ', 'Benin', 'Benin' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BM', 'Bermuda', 'Bermuda' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BT', 'Bhutan', 'Bhutan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BO', 'Bolivia', 'Bolivia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BQ', 'Bonaire, Sint Eustatius and Saba', 'Bonaire, Sint Eustatius and Saba' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BA', 'Bosnia and Herzegovina', 'Bosnia and Herzegovina' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BW', 'Botswana', 'Botswana' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BV', 'Bouvet Island', 'Bouvet Island' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BR', 'Brazil', 'Brazil' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IO', 'British Indian Ocean Territory', 'British Indian Ocean Territory' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VG', 'Virgin Islands, British', 'Virgin Islands, British' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BN', 'Brunei Darussalam', 'Brunei Darussalam' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BG', 'Bulgaria', 'Bulgaria' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BF', 'Burkina Faso', 'Burkina Faso' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BI', 'Burundi', 'Burundi' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CL', 'Chile', 'Chile' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CN', 'China', 'China' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CK', 'Cook Islands', 'Cook Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CR', 'Costa Rica', 'Costa Rica' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CW', 'Curaçao', 'Curacao' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CD', 'Congo, The Democratic Republic of the', 'Congo, The Democratic Republic of the' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'DE', 'Germany', 'Germany' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'DK', 'Denmark', 'Denmark' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'DJ', 'Djibouti', 'Djibouti' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'DM', 'Dominica', 'Dominica' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'DO', 'Dominican Republic', 'Dominican Republic' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'EC', 'Ecuador', 'Ecuador' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SV', 'El Salvador', 'El Salvador' )" ) ;
			// This Name contains an apostrophe, so the values are written as double-quoted
			// literals, because a single-quoted literal would end at the apostrophe. SQLite reads
			// a double-quoted token as a string when it names no column.
			Db.execSQL( "INSERT INTO Land VALUES( NULL, \"CI\", \"Côte d'Ivoire\", \"Cote d'Ivoire\" )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ER', 'Eritrea', 'Eritrea' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'EE', 'Estonia', 'Estonia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'FK', 'Falkland Islands (Malvinas)', 'Falkland Islands (Malvinas)' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'FO', 'Faroe Islands', 'Faroe Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'FJ', 'Fiji', 'Fiji' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'FI', 'Finland', 'Finland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'FR', 'France', 'France' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GF', 'French Guiana', 'French Guiana' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PF', 'French Polynesia', 'French Polynesia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TF', 'French Southern Territories', 'French Southern Territories' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GA', 'Gabon ', 'Gabon ' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GM', 'Gambia', 'Gambia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GE', 'Georgia ', 'Georgia ' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GH', 'Ghana', 'Ghana' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GI', 'Gibraltar', 'Gibraltar' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GR', 'Greece', 'Greece' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GB', 'United Kingdom of Great Britain and Northern Ireland', 'United Kingdom of Great Britain and Northern Ireland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GL', 'Greenland', 'Greenland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GD', 'Grenada', 'Grenada' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GP', 'Guadeloupe', 'Guadeloupe' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GU', 'Guam', 'Guam' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GT', 'Guatemala', 'Guatemala' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GG', 'Guernsey', 'Guernsey' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GN', 'Guinea', 'Guinea' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GW', 'Guinea-Bissau', 'Guinea-Bissau' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GY', 'Guyana', 'Guyana' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'HT', 'Haiti', 'Haiti' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'HM', 'Heard Island and McDonald Islands', 'Heard Island and McDonald Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'HN', 'Honduras', 'Honduras' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'HK', 'Hong Kong', 'Hong Kong' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IS', 'Iceland', 'Iceland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IN', 'India', 'India' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ID', 'Indonesia', 'Indonesia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IR', 'Iran, Islamic Republic of', 'Iran, Islamic Republic of' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IQ', 'Iraq', 'Iraq' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IE', 'Ireland', 'Ireland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IM', 'Isle of Man', 'Isle of Man' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IL', 'Israel', 'Israel' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'IT', 'Italy', 'Italy' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'JM', 'Jamaica', 'Jamaica' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'JP', 'Japan', 'Japan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'YE', 'Yemen', 'Yemen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'JE', 'Jersey ', 'Jersey ' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'JO', 'Jordan', 'Jordan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KZ', 'Kazakhstan', 'Kazakhstan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KE', 'Kenya', 'Kenya' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KI', 'Kiribati', 'Kiribati' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'XK', 'Kosovo', 'Kosovo' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KW', 'Kuwait', 'Kuwait' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KG', 'Kyrgyzstan', 'Kyrgyzstan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KH', 'Cambodia', 'Cambodia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CM', 'Cameroon', 'Cameroon' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CA', 'Canada', 'Canada' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CV', 'Cabo Verde', 'Cabo Verde' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KY', 'Cayman Islands', 'Cayman Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'HR', 'Croatia', 'Croatia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CU', 'Cuba', 'Cuba' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CC', 'Cocos (Keeling) Islands', 'Cocos (Keeling) Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CO', 'Colombia', 'Colombia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KM', 'Comoros', 'Comoros' )" ) ;
			// Written in the same double-quoted form as Côte d'Ivoire, because the name again
			// contains an apostrophe.
			Db.execSQL( "INSERT INTO Land VALUES( NULL, \"LA\", \"Lao People's Democratic Republic\", \"Lao People's Democratic Republic\" )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LV', 'Latvia', 'Latvia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LB', 'Lebanon', 'Lebanon' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LS', 'Lesotho', 'Lesotho' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LR', 'Liberia', 'Liberia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LY', 'Libya', 'Libya' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LI', 'Liechtenstein', 'Liechtenstein' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LT', 'Lithuania', 'Lithuania' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LU', 'Luxembourg', 'Luxembourg' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MO', 'Macao', 'Macao' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MK', 'Macedonia, The former Yugoslav Republic of', 'Macedonia, The former Yugoslav Republic of' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MG', 'Madagascar', 'Madagascar' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MW', 'Malawi', 'Malawi' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MY', 'Malaysia', 'Malaysia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MV', 'Maldives', 'Maldives' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ML', 'Mali', 'Mali' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MT', 'Malta', 'Malta' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MH', 'Marshall Islands', 'Marshall Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MQ', 'Martinique', 'Martinique' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MR', 'Mauritania', 'Mauritania' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MU', 'Mauritius', 'Mauritius' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'YT', 'Mayotte', 'Mayotte' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MX', 'Mexiko', 'Mexiko' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'FM', 'Micronesia, Federated States of', 'Micronesia, Federated States of' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MD', 'Moldova, Republic of', 'Moldova, Republic of' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MC', 'Monaco', 'Monaco' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MN', 'Mongolia', 'Mongolia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ME', 'Montenegro', 'Montenegro' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MS', 'Montserrat', 'Montserrat' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MA', 'Morocco', 'Morocco' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MZ', 'Mozambique', 'Mozambique' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MM', 'Myanmar', 'Myanmar' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NA', 'Namibia', 'Namibia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NR', 'Nauru', 'Nauru' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NP', 'Nepal', 'Nepal' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NL', 'Netherlands', 'Netherlands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AN', 'Netherlands Antilles', 'Netherlands Antilles' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NC', 'New Caledonia', 'New Caledonia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NZ', 'New Zealand', 'New Zealand' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NI', 'Nicaragua', 'Nicaragua' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NE', 'Niger', 'Niger' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NG', 'Nigeria', 'Nigeria' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NU', 'Niue', 'Niue' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NF', 'Norfolk Island', 'Norfolk Island' )" ) ;
			// Double-quoted like the other entries whose text contains an apostrophe.
			Db.execSQL( "INSERT INTO Land VALUES( NULL, \"KP\", \"Korea, Democratic People's Republic of\", \"Korea, Democratic Peoplex's Republic of\" )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MP', 'Northern Mariana Islands', 'Northern Mariana Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'NO', 'Norway', 'Norway' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'OM', 'Oman ', 'Oman ' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AT', 'Austria', 'Austria' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TL', 'Timor-Leste', 'Timor-Leste' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PK', 'Pakistan', 'Pakistan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PW', 'Palau', 'Palau' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PS', 'Palestine, State of', 'Palestine, State of' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PA', 'Panama', 'Panama' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PG', 'Papua New Guinea', 'Papua New Guinea' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PY', 'Paraguay', 'Paraguay' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PE', 'Peru', 'Peru' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PH', 'Philippines', 'Philippines' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PN', 'Pitcairn', 'Pitcairn' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PL', 'Poland', 'Poland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PT', 'Portugal', 'Portugal' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PR', 'Puerto Rico', 'Puerto Rico' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'QA', 'Qatar', 'Qatar' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CG', 'Congo', 'Congo' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'RE', 'Réunion', 'Reunion' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'RO', 'Romania', 'Romania' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'RU', 'Russian Federation', 'Russian Federation' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'RW', 'Rwanda', 'Rwanda' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BL', 'Saint Barthélemy', 'Saint Barthelemy' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'PM', 'Saint-Pierre and Miquelon', 'Saint-Pierre and Miquelon' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ZM', 'Zambia', 'Zambia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'WS', 'Samoa', 'Samoa' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SM', 'San Marino', 'San Marino' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ST', 'São Tomé and Príncipe', 'Sao Tome and Principe' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SA', 'Saudi Arabia', 'Saudi Arabia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SN', 'Senegal', 'Senegal' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'RS', 'Serbia', 'Serbia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SC', 'Seychelles', 'Seychelles' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SL', 'Sierra Leone', 'Sierra Leone' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ZW', 'Zimbabwe', 'Zimbabwe' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SG', 'Singapore', 'Singapore' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SX', 'Sint Maarten', 'Sint Maarten' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SK', 'Slovakia', 'Slovakia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SI', 'Slovenia', 'Slovenia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SB', 'Solomon Islands', 'Solomon Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SO', 'Somalia', 'Somalia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ZA', 'South Africa', 'South Africa' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'GS', 'South Georgia and the South Sandwich Islands', 'South Georgia and the South Sandwich Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KR', 'Korea, Republic of', 'Korea, Republic of' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SS', 'South Sudan', 'South Sudan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'ES', 'Spain', 'Spain' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LK', 'Sri Lanka', 'Sri Lanka' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SD', 'Sudan', 'Sudan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SR', 'Suriname', 'Suriname' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SH', 'Saint Helena, Ascension and Tristan da Cunha', 'Saint Helena, Ascension and Tristan da Cunha' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'KN', 'Saint Kitts and Nevis', 'Saint Kitts and Nevis' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'LC', 'Saint Lucia', 'Saint Lucia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'MF', 'Saint Martin', 'Saint Martin' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VC', 'Saint Vincent and the Grenadines', 'Saint Vincent and the Grenadines' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SJ', 'Svalbard und Jan Mayen', 'Svalbard und Jan Mayen' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SZ', 'Eswatini', 'Eswatini' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SE', 'Sweden', 'Sweden' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CH', 'Switzerland', 'Switzerland' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'SY', 'Syrian Arab Republic', 'Syrian Arab Republic' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TW', 'Taiwan', 'Taiwan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TJ', 'Tajikistan', 'Tajikistan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TZ', 'Tanzania, United Republic of', 'Tanzania, United Republic of' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TH', 'Thailand', 'Thailand' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TG', 'Togo', 'Togo' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TK', 'Tokelau', 'Tokelau' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TO', 'Tonga', 'Tonga' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TT', 'Trinidad and Tobago', 'Trinidad and Tobago' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CZ', 'Czech Republic', 'Czech Republic' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TN', 'Tunisia', 'Tunisia' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TR', 'Turkey', 'Turkey' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TM', 'Turkmenistan', 'Turkmenistan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TC', 'Turks and Caicos Islands', 'Turks and Caicos Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TV', 'Tuvalu', 'Tuvalu' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'UG', 'Uganda', 'Uganda' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'UA', 'Ukraine', 'Ukraine' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'HU', 'Hungary', 'Hungary' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'AE', 'United Arab Emirates', 'United Arab Emirates' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'US', 'United States of America', 'United States of America' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'UM', 'United States Minor Outlying Islands', 'United States Minor Outlying Islands' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'UY', 'Uruguay', 'Uruguay' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'UZ', 'Uzbekistan', 'Uzbekistan' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VU', 'Vanuatu', 'Vanuatu' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VA', 'Vatican City', 'Vatican City' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VE', 'Venezuela, Bolivarian Republic of', 'Venezuela, Bolivarian Republic of' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'VN', 'Viet Nam', 'Viet Nam' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'WF', 'Wallis and Futuna', 'Wallis and Futuna' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CX', 'Christmas Island', 'Christmas Island' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'BY', 'Belarus', 'Belarus' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'EH', 'Western Sahara', 'Western Sahara' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CF', 'Central African Republic', 'Central African Republic' )" ) ;
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'TD', 'Chad', 'Chad' )" ) ;
			// Last English row. This branch also leaves 251 rows in Land.
			Db.execSQL( "INSERT INTO Land VALUES( NULL, 'CY', 'Cyprus', 'Cyprus' )" ) ;
		} // else

		Db.execSQL( "DROP   TABLE IF EXISTS User" ) ;
		// Benutzer holds one row per user. BenutzerId is the external id string used as the key in
		// Besucht, and Name is the display name, which must be unique across rows. The Datum
		// column is not created here. addDateColumn adds it right after createSchema, and the seed
		// row below then receives that column's default value.
		Db.execSQL( "CREATE TABLE Benutzer (_id          INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
		          + "BenutzerId   TEXT    NOT NULL, "
		          + "Name         TEXT    UNIQUE NOT NULL) " ) ;

		// The seed user is named 'Ich' on German devices and 'Me' otherwise. As the first row of a
		// new table it gets _id 1, which is the row setUserId changes. The id is bound as a
		// parameter, so its text never becomes part of the SQL statement.
		if ( Locale.getDefault().getLanguage().equals( "de" ) )
			Db.execSQL( "INSERT INTO Benutzer VALUES ( NULL, ?, 'Ich' )", new Object[] { String.valueOf( UserId_ ) } ) ;
		else
			Db.execSQL( "INSERT INTO Benutzer VALUES ( NULL, ?, 'Me' )", new Object[] { String.valueOf( UserId_ ) } ) ;

		Db.execSQL( "DROP   TABLE IF EXISTS Besucht" ) ;
		// Besucht records visits as (BenutzerId, IsoCode) pairs. There is no unique constraint on
		// the pair, so insertVisit can store the same country twice for one user. IsoCode is not
		// declared as a foreign key, so the database does not check it against Land.
		Db.execSQL( "CREATE TABLE Besucht (_id          INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
		          + "BenutzerId   TEXT    NOT NULL, "
		          + "IsoCode      TEXT    NOT NULL) " ) ;

	} // createSchema ()

  	//******************************************************************************************************************************************************************************************
   //--- Statische Methoden  --------------------------------------------------------------------------------------------------------------------------------------------------------

	static String getUserIdById( SQLiteDatabase Db, long Id )
	{
		// Looks up the external BenutzerId for an internal row _id. Id is a long, so concatenating
		// it into the SQL adds only digits. The caller must pass an _id that exists, because the
		// result of moveToFirst is not checked before column 0 is read.
		Cursor   Rec = Db.rawQuery( "SELECT BenutzerId FROM Benutzer WHERE _id = " + String.valueOf( Id ), null ) ;
		String   Result ;

		Rec.moveToFirst() ;
		Result = Rec.getString( 0 ) ;
		Rec.close() ;
		return Result ;
	} // getUserIdById ()

	static String getUserNameById( SQLiteDatabase Db, long Id )
	{
		// Same pattern as getUserIdById, but returns the display name. For example, on a new
		// German database Id 1 yields 'Ich'. A row with this _id must exist.
		Cursor   Rec = Db.rawQuery( "SELECT Name FROM Benutzer WHERE _id = " + String.valueOf( Id ), null ) ;
		String   Result ;

		Rec.moveToFirst() ;
		Result = Rec.getString( 0 ) ;
		Rec.close() ;
		return Result ;
	} // getUserNameById ()

	static String getUserNameByUserId( SQLiteDatabase Db, String UserId )
	{
		// Looks up by the external id rather than by _id. BenutzerId is not UNIQUE, so several
		// rows may match, and the name from the first row the query returns is used. At least one
		// matching row must exist before column 0 is read.
		Cursor   Rec = Db.rawQuery( "SELECT Name FROM Benutzer WHERE BenutzerId = ?", new String[] { String.valueOf( UserId ) } ) ;
		String   Result ;

		Rec.moveToFirst() ;
		Result = Rec.getString( 0 ) ;
		Rec.close() ;
		return Result ;
	} // getUserNameByUserId ()

	/**
	 * Returns all visited codes of a user as one string, sorted by code and joined without
	 * separators. For example, rows FR, AT and DE give "ATDEFR", and a user without visits gives
	 * "". insertVisits splits this format again, two characters at a time.
	 */
	static String getVisitedCodes( SQLiteDatabase Db, String User )
	{
		String     Str ;
		StringBuilder Temp = new StringBuilder() ;
		Cursor     Alle ;

		Alle = Db.rawQuery( "SELECT IsoCode FROM Besucht WHERE BenutzerId = ? ORDER BY IsoCode", new String[] { String.valueOf( User ) } ) ;
		// On an empty result moveToFirst leaves the cursor after the last row, so isAfterLast is
		// true at once, the loop body is skipped and the empty builder is returned.
		Alle.moveToFirst() ;
		while ( ! Alle.isAfterLast() )
		{
			Str = Alle.getString( 0 ) ;
			Temp.append( Str ) ;
			Alle.moveToNext() ;
		} // while

		// The cursor is closed after the loop has read every row and before returning, so no
		// cursor stays open on the database.
		Alle.close() ;
		return Temp.toString() ;
	} // getVisitedCodes ()

	/**
	 * Number of visit rows stored for a user. It counts rows, so a code stored twice for the same
	 * user counts twice. A user with no visits, or an unknown user, gives 0.
	 */
	static int countVisited( SQLiteDatabase Db, String User )
	{
		Cursor   Records ;
		int      Result ;

		Records = Db.rawQuery( "SELECT COUNT(*) FROM Besucht WHERE BenutzerId = ?", new String[] { String.valueOf( User ) } ) ;
		// COUNT(*) without GROUP BY always yields exactly one row, so moving to and reading the
		// first row is valid even when nothing matches.
		Records.moveToFirst() ;
		Result = Records.getInt( 0 ) ;
		Records.close() ;
		return Result ;
	} // countVisited ()

	static String getCountryName( SQLiteDatabase Db, String IsoCode )
	{
		// Translates a two-letter code into the display name in the language chosen at creation.
		// For example, 'DE' gives 'Deutschland' on a German-created file and 'Germany' otherwise.
		// IsoCode is UNIQUE, so at most one row matches, and the code must be present in Land
		// before column 0 is read.
		Cursor   Name = Db.rawQuery( "SELECT Name FROM Land WHERE IsoCode = ?", new String[] { String.valueOf( IsoCode ) } ) ;
		String   Result ;

		Name.moveToFirst() ;
		Result = Name.getString( 0 ) ;
		Name.close() ;
		return Result ;
	} // getCountryName ()

	static boolean hasVisited( SQLiteDatabase Db, String User, String isoCode )
	{
		// Counts the rows for this pair of user and code. The aggregate again guarantees one
		// result row, so there is no empty-cursor case here.
		Cursor   Cnt = Db.rawQuery( "SELECT COUNT(*) AS Cnt FROM Besucht WHERE BenutzerId = ? AND IsoCode = ?", new String[] { String.valueOf( User ), String.valueOf( isoCode ) } ) ;
		boolean  Result ;

		Cnt.moveToFirst() ;
		// Any count above zero means visited, so a pair stored twice still gives true, and 0 gives
		// false.
		Result = Cnt.getInt( 0 ) != 0 ;
		Cnt.close() ;
		return Result ;
	} // hasVisited ()

	/**
	 * Renames the Benutzer row whose _id equals the long UserId. Because the value is numeric, it
	 * can be concatenated into the where clause without a bind argument. Name is UNIQUE in
	 * Benutzer, so a name another row already holds is rejected. userNameExists lets a caller
	 * check that first.
	 */
	static void updateUserName( SQLiteDatabase Db, long UserId, String Name )
	{
		ContentValues Cv = new ContentValues() ;

		Cv.put( "Name", Name ) ;
		Db.update( "Benutzer", Cv, "_id=" + UserId, null ) ;
	} // updateUserName ()

	/**
	 * Adds a user row with external id, date text and display name. The Datum column must exist,
	 * so this needs schema version 2.
	 */
	static void insertUser( SQLiteDatabase Db, String UserId, String Date, String Name )
	{
		ContentValues Cv = new ContentValues() ;

		Cv.put( "BenutzerId", UserId ) ;
		Cv.put( "Datum", Date ) ;
		Cv.put( "Name", Name ) ;
		// insertOrThrow raises an SQLException where insert would return -1. This happens, for
		// example, when Name duplicates an existing user's name or a NOT NULL column gets null.
		Db.insertOrThrow( "Benutzer", null, Cv ) ;
	} // insertUser ()

	/**
	 * Stores one visit row for a user and a code. No check for an existing pair is made here, so a
	 * caller that wants one row per pair has to test hasVisited first.
	 */
	static void insertVisit( SQLiteDatabase Db, String UserId, String IsoCode )
	{
		ContentValues Cv = new ContentValues() ;

		Cv.put( "BenutzerId", UserId ) ;
		Cv.put( "IsoCode", IsoCode ) ;
		Db.insertOrThrow( "Besucht", null, Cv ) ;
	} // insertVisit ()

	/**
	 * Splits a string of concatenated two-letter codes, as produced by getVisitedCodes, and
	 * inserts one visit per pair. For example, "ATDE" inserts AT and then DE, and an empty string
	 * inserts nothing.
	 */
	static void insertVisits( SQLiteDatabase Db, String UserId, String Codes )
	{
		int   Pos ;
		// Codes must have an even length. Each step takes substring(Pos, Pos + 2), so with length
		// 5 the step at Pos 4 would ask for characters 4 to 6 and go past the end.
		int   aLen = Codes.length() ;

		// Each insertVisit commits on its own unless the caller has opened a transaction. A
		// failure midway therefore leaves the earlier pairs stored.
		for (Pos = 0; Pos < aLen; Pos += 2)
			insertVisit( Db, UserId, Codes.substring( Pos, Pos + 2 ) ) ;
	} // insertVisits ()

	static boolean userExists( SQLiteDatabase Db, String UserId )
	{
		Cursor   Rec ;
		boolean  Result ;

		// A new rawQuery cursor sits before the first row. There, isAfterLast is false only when
		// the result has at least one row, so Result is true exactly when some Benutzer row
		// carries this BenutzerId.
		Rec = Db.rawQuery( "SELECT * FROM Benutzer WHERE BenutzerId = ?", new String[] { String.valueOf( UserId ) } ) ;
		Result = ! Rec.isAfterLast() ;
		Rec.close() ;
		return Result ;
	} // userExists ()

	static boolean userNameExists( SQLiteDatabase Db, String Name )
	{
		Cursor   Rec ;
		boolean  Result ;

		// Same test as userExists, applied to the display name. Since Name is UNIQUE, at most one
		// row can match. This lets callers detect a name clash before insertUser or updateUserName
		// would reject it.
		Rec = Db.rawQuery( "SELECT * FROM Benutzer WHERE Name = ?", new String[] { String.valueOf( Name ) } ) ;
		Result = ! Rec.isAfterLast() ;
		Rec.close() ;
		return Result ;
	} // userNameExists ()

	/**
	 * Replaces the external id of the seed user, the row with _id 1 that createSchema inserts on a
	 * new file. Other user rows are untouched.
	 */
	static void setUserId( SQLiteDatabase Db, String UserId )
	{
		ContentValues Cv = new ContentValues() ;

		Cv.put( "BenutzerId", UserId ) ;
		// Only Benutzer is changed. Visit rows in Besucht that were stored under the previous id
		// keep that id, so getVisitedCodes for the new id does not return them.
		Db.update( "Benutzer", Cv, "_id=1", null ) ;
	} // setUserId ()

	//--- Änderung des Aufbaus ----------------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void onUpgrade( SQLiteDatabase Db, int OldVersion, int NewVersion )
	{
		// The cases have no break, so control falls through. Old version 0 (a new file, via
		// onCreate) runs createSchema and then addDateColumn, old version 1 runs only
		// addDateColumn, and version 2 or higher matches no case and changes nothing.
		switch ( OldVersion )
		{
			// Case 0 builds the whole schema before case 1 alters Benutzer. Reversing the two
			// steps would try to add a column to a table that does not exist yet.
			case 0 : createSchema( Db ) ;
			// A further schema step would go in a new case after this one, so that files of every
			// older version pass through all later steps in order.
			case 1 : addDateColumn( Db ) ;
		} // switch
	} // onUpgrade ()

	//--- Neue Spalte im Benutzer-Satz einfügen -----------------------------------------------------------------------------------------------------------------------------------------
	private void addDateColumn( SQLiteDatabase Db )
	{
		// SQLite requires a non-null default when ADD COLUMN declares NOT NULL. Rows that already
		// exist, including the seed user, receive '1970-01-01', and later inserts without a Datum
		// get the same value.
		Db.execSQL( "ALTER TABLE Benutzer ADD COLUMN Datum  TEXT NOT NULL DEFAULT('1970-01-01')" ) ;
	} // addDateColumn ()

	//--- Neues Schema aufbauen ---------------------------------------------------------------------------------------------------------------------------------------------------------
	@Override
	public void onCreate( SQLiteDatabase Db )
	{
		// A new database is treated as an upgrade from version 0, so creating a new file and
		// upgrading an old one run through the same switch in onUpgrade.
		onUpgrade( Db, 0, DATABASE_VERSION ) ;
	} // on Create ()

	//-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

} // class LaenderDatabaseHelper
