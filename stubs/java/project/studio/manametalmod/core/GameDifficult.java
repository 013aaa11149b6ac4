// Stand-in for manametalmod's GameDifficult (constant names invented: the code names none, uses ordinals up to 2), written from this project's calls.
package project.studio.manametalmod.core;

public enum GameDifficult {
    EASY, NORMAL, HARD, HELL;

    public static GameDifficult worldDifficult = EASY;

    public static GameDifficult getWorldDifficult() {
        return worldDifficult;
    }
}
