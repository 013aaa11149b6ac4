// Stand-in for manametalmod's IDungeonDifficult (dungeon difficulty), written from this project's calls.
package project.studio.manametalmod.instance_dungeon;

public enum IDungeonDifficult {
    EASY(1.0F), NORMAL(1.5F), HARD(2.0F), HELL(3.0F);

    private final float attack;

    IDungeonDifficult(float attack) {
        this.attack = attack;
    }

    public float getDiffcultAttackmultiplier() {
        return attack;
    }
}
