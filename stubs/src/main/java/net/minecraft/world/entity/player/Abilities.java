// Stand-in for Minecraft 1.20.1 (not the game): a player's abilities (creative building, flight, invulnerability).
package net.minecraft.world.entity.player;

public class Abilities {
    /** invulnerable */
    public boolean f_35934_;
    /** flying */
    public boolean f_35935_;
    /** mayfly */
    public boolean f_35936_;
    /** instabuild: creative mode, items are not used up */
    public boolean f_35937_;
    /** mayBuild */
    public boolean f_146793_ = true;
    /**
     * Nothing reads these here; the game has getters.
     */
    private float flyingSpeed = 0.05F;
    private float walkingSpeed = 0.1F;

}
