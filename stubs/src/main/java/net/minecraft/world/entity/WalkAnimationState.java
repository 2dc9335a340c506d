// Stand-in for Minecraft 1.20.1 (not the game): limb swing bookkeeping of a living entity.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** update: ease the speed toward the movement and advance the position. */
    public void m_267771_(float movement, float factor) {
        this.speedOld = this.speed;
        this.speed += (movement - this.speed) * factor;
        this.position += this.speed;
    }

    public float m_267711_(float partialTick) { return speedOld + (speed - speedOld) * partialTick; }

    public float m_267590_(float partialTick) { return position - speed * (1.0F - partialTick); }
}
