package easygame.pl.quizgameapp.Common;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One logo of a pack, stored in that pack's Realm. Ids run from 1 in each pack, 30 to a level;
 * solved is 1 once the answer was given, else 0, and configString names the pack.
 */
public class Quiz extends RealmObject {

    @PrimaryKey
    private int id;
    private int image;
    private String answer;
    private int imageGood;
    private int solved;
    private String configString;

    public Quiz() {
    }

    public Quiz(int id, int image, String answer, int imageGood, int solved, String configString) {
        this.id = id;
        this.image = image;
        this.answer = answer;
        this.imageGood = imageGood;
        this.solved = solved;
        this.configString = configString;
    }

    public int getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getAnswer() {
        return answer;
    }

    public int getImageGood() {
        return imageGood;
    }

    public int getSolved() {
        return solved;
    }

    public void setSolved(int solved) {
        this.solved = solved;
    }

    public String getConfigString() {
        return configString;
    }
}
