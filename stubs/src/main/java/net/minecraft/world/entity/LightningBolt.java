// Stand-in for Minecraft 1.20.1 (not the game): a lightning bolt (thunder, then hits what stands near).
package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
    private int life;
    private int flashes;
    private boolean visualOnly;
    private final Set<Entity> hitEntities = new LinkedHashSet<>();

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
        this.life = 2;
        this.flashes = f_19796_.m_188503_(3) + 1;
    }

    /** setVisualOnly */
    public void m_20874_(boolean visualOnly) { this.visualOnly = visualOnly; }

    @Override
    public SoundSource m_5720_() { return SoundSource.WEATHER; }

    /**
     * tick: thunder on the first tick; on the server, unless visual only, every entity within 3
     * blocks (6 up) is struck once; the bolt flashes a few times and then goes.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // This stub plays both sounds from the server. The game plays them locally on the client,
        // and on the server it lights fire and powers lightning rods instead.
        if (life == 2 && !m_9236_().f_46443_) {
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12090_, SoundSource.WEATHER, 10000.0F, 0.8F + f_19796_.m_188501_() * 0.2F);
            m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12089_, SoundSource.WEATHER, 2.0F, 0.5F + f_19796_.m_188501_() * 0.2F);
        }
        --life;
        if (life < 0) {
            if (flashes == 0) {
                m_146870_();
            } else if (life < -f_19796_.m_188503_(10)) {
                --flashes;
                life = 1;
            }
        }
        if (life >= 0 && !visualOnly && m_9236_() instanceof ServerLevel server) {
            AABB box = new AABB(m_20185_() - 3.0, m_20186_() - 3.0, m_20189_() - 3.0, m_20185_() + 3.0, m_20186_() + 6.0 + 3.0, m_20189_() + 3.0);
            for (Entity e : server.m_45976_(Entity.class, box)) {
                if (e == this || !e.m_6084_() || hitEntities.contains(e)) continue;
                e.m_8038_(server, this);
                hitEntities.add(e);
            }
        }
    }

    @Override
    protected void m_8097_() {}

    @Override
    protected void m_7378_(CompoundTag tag) {}

    @Override
    protected void m_7380_(CompoundTag tag) {}
}
