package easygame.pl.quizgameapp.Interface;

/**
 * Checks the answer built so far on the board.
 */
public interface SprawdzajWynik {
    void czyOdpowiedzPrawidlowa();
}
