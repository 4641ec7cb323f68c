/*
 * Gives each bindable name a fixed int id, numbered alphabetically from 1 after _all at 0.
 */
package telmelix.net.talkenglish;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int headerTitle = 2;

  public static final int isBtnVisible = 3;

  public static final int isQuizMode = 4;

  public static final int model = 5;

  public static final int sentence = 6;

  public static final int translation = 7;
}
