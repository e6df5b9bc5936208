package com.velretia.android.pelmellite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Every method goes through the database field, so openDatabase must run first. The single-row
 * readers take only the first row returned. They copy columns by position into the getter and
 * setter pairs, whatever those are named.
 */
public final class FrenchWordSeeder {

    private DatabaseOpenHelper helper;
    private SQLiteDatabase database;


    //************************************************************************
    //Listages
    //************************************************************************

    public final Cursor listScores(int vLangage) {
        // Returns rows whose score_temps equals vLangage, highest score first. vLangage is an int,
        // so the selection text is a plain number comparison. The caller owns the returned cursor
        // and must close it.
        return database.query(
                "score",
                new String[] { "_id", "score_score", "score_temps", "score_nom"},
                "score_temps = " + vLangage,
                null,
                null,
                null,
                "score_score DESC"
        );
    }

    public final Cursor listScreenScores(int vLangage) {
        // Same as listScores but on the scoreen table. The caller closes the cursor.
        return database.query(
                "scoreen",
                new String[] { "_id", "scoreen_score", "scoreen_temps", "scoreen_nom"},
                "scoreen_temps = " + vLangage,
                null,
                null,
                null,
                "scoreen_score DESC"
        );
    }

    public final Cursor listNewWords(int vLangage) {
        // Rows for one language, sorted by word. The caller closes the cursor.
        return database.query(
                "nouveaumot",
                new String[] { "_id", "nouveaumot_mot", "nouveaumot_langue"},
                "nouveaumot_langue = " + vLangage,
                null,
                null,
                null,
                "nouveaumot_mot"
        );
    }

    public final GameStats getPreference()
    {
        GameStats vElement = null;
        // The projection order fixes the indices read below. Index 0 is _id and goes into
        // setLettersFound. updatePreference writes the same pairs back, so reorder both together.
        Cursor vCursor = database.query(
                "preference",
                new String[] { "_id", "preference_duree", "preference_langue", "preference_vibration", "preference_premierlancement", "preference_une", "preference_deux", "preference_trois"},
                null,
                null,null, null, null
        );
        //Verifier si il n'y a pas de resultat.
        if(vCursor.getCount() != 0){
            //On place le curseur sur le premier element de la liste resultante, en position 0
            vCursor.moveToPosition(0);
            //Initialisation d'un nouvel element
            vElement = new GameStats();
            //Attribution des valeurs recuperees par le curseur a chaque variable de l'objet.
            vElement.setLettersFound(vCursor.getInt(0));
            vElement.setWordsFound(vCursor.getInt(1));
            vElement.setScore(vCursor.getInt(2));
            vElement.setTime(vCursor.getInt(3));
            vElement.setLevel(vCursor.getInt(4));
            vElement.setBonus(vCursor.getInt(5));
            vElement.setStreak(vCursor.getInt(6));
            vElement.setHintsUsed(vCursor.getInt(7));
        }
        //Fermer le curseur
        vCursor.close();
        //Retourner l'element
        return vElement;
    }

    public final PlayerRecord getGrid()
    {
        PlayerRecord vElement = null;
        // Same first-row pattern as getPreference. Index 0 (_id) goes into setMode, and updateGrid
        // writes getMode back to _id.
        Cursor vCursor = database.query(
                "grille",
                new String[] { "_id", "grille_lettres", "grille_chronometre", "grille_motstrouves", "grille_encours", "grille_score"},
                null,
                null,null, null, null
        );
        //Verifier si il n'y a pas de resultat.
        if(vCursor.getCount() != 0){
            //On place le curseur sur le premier element de la liste resultante, en position 0
            vCursor.moveToPosition(0);
            //Initialisation d'un nouvel element
            vElement = new PlayerRecord();
            //Attribution des valeurs recuperees par le curseur a chaque variable de l'objet.
            vElement.setMode(vCursor.getInt(0));
            vElement.setTitle(vCursor.getString(1));
            // grille_chronometre is read as a long, not an int, and updateGrid stores it back from
            // getDuration.
            vElement.setDuration(vCursor.getLong(2));
            vElement.setLabel(vCursor.getString(3));
            vElement.setCount(vCursor.getInt(4));
            vElement.setIndex(vCursor.getInt(5));
        }
        //Fermer le curseur
        vCursor.close();
        //Retourner l'element
        return vElement;
    }

    public final ItemRecord getPlayer()
    {
        ItemRecord vElement = null;
        // Index 0 (_id) goes into setCode, and updatePlayer writes getCode back to _id. Returns
        // null when no row exists.
        Cursor vCursor = database.query(
                "joueur",
                new String[] { "_id", "joueur_nom"},
                null,
                null,null, null, null
        );
        //Verifier si il n'y a pas de resultat.
        if(vCursor.getCount() != 0){
            //On place le curseur sur le premier element de la liste resultante, en position 0
            vCursor.moveToPosition(0);
            //Initialisation d'un nouvel element
            vElement = new ItemRecord();
            //Attribution des valeurs recuperees par le curseur a chaque variable de l'objet.
            vElement.setCode(vCursor.getInt(0));
            vElement.setLabel(vCursor.getString(1));
        }
        //Fermer le curseur
        vCursor.close();
        //Retourner l'element
        return vElement;
    }

    public final ScoreData getMessage()
    {
        ScoreData vElement = null;
        // Index 0 (_id) goes into setStrength, then message_un through message_dix fill indices 1
        // to 10. updateMessage uses the same order.
        Cursor vCursor = database.query(
                "message",
                new String[] { "_id", "message_un", "message_deux", "message_trois", "message_quatre", "message_cinq", "message_six", "message_sept", "message_huit", "message_neuf", "message_dix"},
                null,
                null,null, null, null
        );
        //Verifier si il n'y a pas de resultat.
        if(vCursor.getCount() != 0){
            //On place le curseur sur le premier element de la liste resultante, en position 0
            vCursor.moveToPosition(0);
            //Initialisation d'un nouvel element
            vElement = new ScoreData();
            //Attribution des valeurs recuperees par le curseur a chaque variable de l'objet.
            vElement.setStrength(vCursor.getInt(0));
            vElement.setSpeed(vCursor.getInt(1));
            vElement.setArmor(vCursor.getInt(2));
            vElement.setLuck(vCursor.getInt(3));
            vElement.setMagic(vCursor.getInt(4));
            vElement.setAgility(vCursor.getInt(5));
            vElement.setWisdom(vCursor.getInt(6));
            vElement.setCharisma(vCursor.getInt(7));
            vElement.setStamina(vCursor.getInt(8));
            vElement.setFocus(vCursor.getInt(9));
            vElement.setRange(vCursor.getInt(10));
        }
        //Fermer le curseur
        vCursor.close();
        //Retourner l'element
        return vElement;
    }

    public final LevelProgress getTip()
    {
        LevelProgress vElement = null;
        // Index 0 (_id) goes into setLevel, then astuce_une through astuce_dix fill indices 1 to
        // 10. updateTip uses the same order.
        Cursor vCursor = database.query(
                "astuce",
                new String[] { "_id", "astuce_une", "astuce_deux", "astuce_trois", "astuce_quatre", "astuce_cinq", "astuce_six", "astuce_sept", "astuce_huit", "astuce_neuf", "astuce_dix"},
                null,
                null,null, null, null
        );
        //Verifier si il n'y a pas de resultat.
        if(vCursor.getCount() != 0){
            //On place le curseur sur le premier element de la liste resultante, en position 0
            vCursor.moveToPosition(0);
            //Initialisation d'un nouvel element
            vElement = new LevelProgress();
            //Attribution des valeurs recuperees par le curseur a chaque variable de l'objet.
            vElement.setLevel(vCursor.getInt(0));
            vElement.setBestScore(vCursor.getInt(1));
            vElement.setCoins(vCursor.getInt(2));
            vElement.setStars(vCursor.getInt(3));
            vElement.setLives(vCursor.getInt(4));
            vElement.setTimeLeft(vCursor.getInt(5));
            vElement.setCombo(vCursor.getInt(6));
            vElement.setHits(vCursor.getInt(7));
            vElement.setMisses(vCursor.getInt(8));
            vElement.setBonus(vCursor.getInt(9));
            vElement.setRank(vCursor.getInt(10));
        }
        //Fermer le curseur
        vCursor.close();
        //Retourner l'element
        return vElement;
    }

    public final ScoreEntry findScoreByTime(int vLangage)
    {
        ScoreEntry vElement = null;
        // Orders by score_score ascending with limit 1, so this returns the lowest score for that
        // score_temps. listScores puts the highest first. Returns null when no row matches.
        Cursor vCursor = database.query(
                "score",
                new String[] { "_id", "score_score", "score_temps", "score_nom"},
                "score_temps = " + vLangage,
                null,
                null,null, "score_score", "1"
        );
        if(vCursor.getCount() != 0){
            //On place le curseur sur le premier element de la liste resultante, en position 0
            vCursor.moveToPosition(0);
            //Initialisation d'un nouvel element
            vElement = new ScoreEntry();
            //Attribution des valeurs recuperees par le curseur a chaque variable de l'objet.
            vElement.setRank(vCursor.getInt(0));
            vElement.setScore(vCursor.getInt(1));
            vElement.setLevel(vCursor.getInt(2));
            vElement.setName(vCursor.getString(3));
        }
        //Fermer le curseur
        vCursor.close();
        //Retourner l'element
        return vElement;
    }

    public final ScoreEntry findScreenScoreByTime(int vLangage)
    {
        ScoreEntry vElement = null;
        // Same as findScoreByTime on scoreen. It returns the lowest scoreen_score for that
        // scoreen_temps, or null.
        Cursor vCursor = database.query(
                "scoreen",
                new String[] { "_id", "scoreen_score", "scoreen_temps", "scoreen_nom"},
                "scoreen_temps = " + vLangage,
                null,
                null,null, "scoreen_score", "1"
        );

        //Verifier si il n'y a pas de resultat.
        if(vCursor.getCount() != 0){
            //On place le curseur sur le premier element de la liste resultante, en position 0
            vCursor.moveToPosition(0);
            //Initialisation d'un nouvel element
            vElement = new ScoreEntry();
            //Attribution des valeurs recuperees par le curseur a chaque variable de l'objet.
            vElement.setRank(vCursor.getInt(0));
            vElement.setScore(vCursor.getInt(1));
            vElement.setLevel(vCursor.getInt(2));
            vElement.setName(vCursor.getString(3));
        }
        //Fermer le curseur
        vCursor.close();
        //Retourner l'element
        return vElement;
    }

    public final NamedItem findEnglishWord(String vMot)
    {
        NamedItem vElement = null;
        // The word is bound as a placeholder argument. String.valueOf on a null String yields the
        // text "null", so a null vMot looks up that literal word. Limit 1 keeps only the first
        // match. Returns null when absent.
        Cursor vCursor = database.query(
                "moten",
                new String[] { "_id", "moten_mot"},
                "moten_mot = ?",
                new String[] { String.valueOf(vMot) },
                null,null, null, "1"
        );

        //Verifier si il n'y a pas de resultat.
        if(vCursor.getCount() != 0){
            //On place le curseur sur le premier element de la liste resultante, en position 0
            vCursor.moveToFirst();
            //Initialisation d'un nouvel element
            vElement = new NamedItem();
            //Attribution des valeurs recuperees par le curseur a chaque variable de l'objet.
            vElement.setIndex(vCursor.getInt(0));
            vElement.setName(vCursor.getString(1));
        }
        //Fermer le curseur
        vCursor.close();
        //Retourner l'element
        return vElement;
    }

    public final NamedItem findFrenchWord(String vMot)
    {
        NamedItem vElement = null;
        // Same lookup on motfr. A null vMot searches for the text "null", and the result is null
        // when nothing matches.
        Cursor vCursor = database.query(
                "motfr",
                new String[] { "_id", "motfr_mot"},
                "motfr_mot = ?",
                new String[] { String.valueOf(vMot) },
                null,null, null, "1"
        );

        //Verifier si il n'y a pas de resultat.
        if(vCursor.getCount() != 0){
            //On place le curseur sur le premier element de la liste resultante, en position 0
            vCursor.moveToFirst();
            //Initialisation d'un nouvel element
            vElement = new NamedItem();
            //Attribution des valeurs recuperees par le curseur a chaque variable de l'objet.
            vElement.setIndex(vCursor.getInt(0));
            vElement.setName(vCursor.getString(1));
        }
        //Fermer le curseur
        vCursor.close();
        //Retourner l'element
        return vElement;
    }

    //************************************************************************
    //Suppression
    //************************************************************************



    public final int deleteNewWord(String vMot, int vLangage) {
        // The word is bound as an argument while the language is appended as a number. Returns the
        // count of rows removed, 0 when none matched.
        return database.delete(
                "nouveaumot",
                "nouveaumot_mot = ? AND nouveaumot_langue = " + vLangage,
                new String[] { String.valueOf(vMot) }
        );
    }


    public final int deleteFrenchWord(String vMot) {
        // Removes every row holding this word, not just one. Returns the count removed.
        return database.delete(
                "motfr",
                "motfr_mot = ?",
                new String[] { String.valueOf(vMot) }
        );
    }


    public final int deleteEnglishWord(String vMot) {
        // Removes every matching row in moten and returns the count.
        return database.delete(
                "moten",
                "moten_mot = ?",
                new String[] { String.valueOf(vMot) }
        );
    }

    //************************************************************************
    //Insertion (Creation d'enregistrements)
    //************************************************************************

    public final long insertScore(ScoreEntry vElement) {
        // score_temps receives getLevel, which is the value listScores and findScoreByTime match
        // against vLangage. insert returns the new row id, or -1 if the row was not stored.
        ContentValues values = new ContentValues();
        values.put("score_score", vElement.getScore());
        values.put("score_temps", vElement.getLevel());
        values.put("score_nom", vElement.getName());
        return database.insert ("score", null, values);
    }

    public final long insertScreenScore(ScoreEntry vElement) {
        // Mirrors insertScore on scoreen. It returns the new row id or -1.
        ContentValues values = new ContentValues();
        values.put("scoreen_score", vElement.getScore());
        values.put("scoreen_temps", vElement.getLevel());
        values.put("scoreen_nom", vElement.getName());
        return database.insert ("scoreen", null, values);
    }

    public final long insertNewWord(String vMot, int vLangage) {
        // Duplicates are not checked here. Each call adds a row, so deleteNewWord may later remove
        // several.
        ContentValues values = new ContentValues();
        values.put("nouveaumot_mot", vMot);
        values.put("nouveaumot_langue", vLangage);
        return database.insert ("nouveaumot", null, values);
    }


    public final long insertFrenchWord(String vMot) {
        ContentValues values = new ContentValues();
        values.put("motfr_mot", vMot);
        return database.insert ("motfr", null, values);
    }


    public final long insertEnglishWord(String vMot) {
        ContentValues values = new ContentValues();
        values.put("moten_mot", vMot);
        return database.insert ("moten", null, values);
    }

    //************************************************************************
    //Modification (Mise a jour d'enregistrements)
    //************************************************************************

    public final int updateScore(int id, ScoreEntry vElement) {
        ContentValues values = new ContentValues();
        // _id is set from getRank. Because the readers fill rank from _id, a read-then-update
        // keeps the key. A different value moves the row to that _id.
        values.put("_id", vElement.getRank());
        values.put("score_score", vElement.getScore());
        values.put("score_temps", vElement.getLevel());
        values.put("score_nom", vElement.getName());
        // The row is chosen by the id argument, not by the _id written above. Returns the number
        // of rows changed, 0 when id is absent.
        return database.update("score", values, "_id = " + id, null);
    }
    public final int updateScreenScore(int id, ScoreEntry vElement) {
        ContentValues values = new ContentValues();
        values.put("_id", vElement.getRank());
        values.put("scoreen_score", vElement.getScore());
        values.put("scoreen_temps", vElement.getLevel());
        values.put("scoreen_nom", vElement.getName());
        return database.update("scoreen", values, "_id = " + id, null);
    }
    public final int updatePreference(int id, GameStats vElement) {
        ContentValues values = new ContentValues();
        // Column-to-getter pairs match getPreference's reads index for index. For example,
        // getWordsFound goes to preference_duree, read from index 1.
        values.put("_id", vElement.getLettersFound());
        values.put("preference_duree", vElement.getWordsFound());
        values.put("preference_langue", vElement.getScore());
        values.put("preference_vibration", vElement.getTime());
        values.put("preference_premierlancement", vElement.getLevel());
        values.put("preference_une", vElement.getBonus());
        values.put("preference_deux", vElement.getStreak());
        values.put("preference_trois", vElement.getHintsUsed());
        return database.update("preference", values, "_id = " + id, null);
    }
    public final int updateGrid(int id, PlayerRecord vElement) {
        ContentValues values = new ContentValues();
        // _id comes from getMode, which getGrid fills from _id, so an unchanged object keeps its
        // key.
        values.put("_id", vElement.getMode());
        values.put("grille_lettres", vElement.getTitle());
        values.put("grille_chronometre", vElement.getDuration());
        values.put("grille_motstrouves", vElement.getLabel());
        values.put("grille_encours", vElement.getCount());
        values.put("grille_score", vElement.getIndex());
        return database.update("grille", values, "_id = " + id, null);
    }
    public final int updatePlayer(int id, ItemRecord vElement) {
        ContentValues values = new ContentValues();
        // _id comes from getCode. The row is still selected by the id argument.
        values.put("_id", vElement.getCode());
        values.put("joueur_nom", vElement.getLabel());
        return database.update("joueur", values, "_id = " + id, null);
    }
    public final int updateMessage(int id, ScoreData vElement) {
        ContentValues values = new ContentValues();
        // _id comes from getStrength, which getMessage fills from _id.
        values.put("_id", vElement.getStrength());
        values.put("message_un", vElement.getSpeed());
        values.put("message_deux", vElement.getArmor());
        values.put("message_trois", vElement.getLuck());
        values.put("message_quatre", vElement.getMagic());
        values.put("message_cinq", vElement.getAgility());
        values.put("message_six", vElement.getWisdom());
        values.put("message_sept", vElement.getCharisma());
        values.put("message_huit", vElement.getStamina());
        values.put("message_neuf", vElement.getFocus());
        values.put("message_dix", vElement.getRange());
        return database.update("message", values, "_id = " + id, null);
    }
    public final int updateTip(int id, LevelProgress vElement) {
        ContentValues values = new ContentValues();
        // _id comes from getLevel, which getTip fills from _id.
        values.put("_id", vElement.getLevel());
        values.put("astuce_une", vElement.getBestScore());
        values.put("astuce_deux", vElement.getCoins());
        values.put("astuce_trois", vElement.getStars());
        values.put("astuce_quatre", vElement.getLives());
        values.put("astuce_cinq", vElement.getTimeLeft());
        values.put("astuce_six", vElement.getCombo());
        values.put("astuce_sept", vElement.getHits());
        values.put("astuce_huit", vElement.getMisses());
        values.put("astuce_neuf", vElement.getBonus());
        values.put("astuce_dix", vElement.getRank());
        return database.update("astuce", values, "_id = " + id, null);
    }

    //************************************************************************
    //Autres
    //************************************************************************
    public final SQLiteDatabase openDatabase() {
        // This call must come before any other method here, since they all use the database field
        // it sets.
        database = helper.getWritableDatabase();
        return database;
    }

    public final void close() {
        // After closing, openDatabase must run again before any further query.
        database.close();
    }
}
