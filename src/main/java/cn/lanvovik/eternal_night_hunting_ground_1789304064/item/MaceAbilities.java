/*
 * Holds the mace's active ability as a static helper that cannot be instantiated. groundSlam
 * applies random damage around the player, shows smash particles, calls lightning on the closest
 * living targets, then plays two sounds, all on the server level passed in.
 */
package cn.lanvovik.eternal_night_hunting_ground_1789304064.item;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/**
 * 锤类武器的主动能力。
 */
public final class MaceAbilities {

    private MaceAbilities() {
    }

    /**
     * AOE 砸地：玩家碰撞箱外扩 5 格内每个存活目标受到 5-10 点伤害；
     * 随后对 10 格范围内最近的至多 4 个存活目标各召唤一道闪电。
     */
    public static void groundSlam(ServerLevel serverLevel, Player player) {
        AABB aoe = player.m_20191_().m_82400_(5.0D);
        for (LivingEntity target : serverLevel.m_45976_(LivingEntity.class, aoe)) {
            // Skips the caster and entities that are no longer alive.
            if (target == player || !target.m_6084_()) continue;
            // Math.random() is in [0, 1), so damage falls in [5, 10); e.g. 0.4 gives 7.0.
            float dmg = 5.0F + (float) (Math.random() * 5.0);
            // The damage source names the player as attacker.
            target.m_6469_(serverLevel.m_269111_().m_269075_(player), dmg);
        }
        // Smash visuals
        serverLevel.m_8767_(ParticleTypes.f_123813_,
                player.m_20185_(), player.m_20186_() + 0.3,
                player.m_20189_(), 12, 2.5, 0.2, 2.5, 0.0);
        serverLevel.m_8767_(ParticleTypes.f_123797_,
                player.m_20185_(), player.m_20186_() + 1.0,
                player.m_20189_(), 30, 2.5, 0.5, 2.5, 0.4);

        // 召唤闪电：扫描 10 格范围内存活目标，按距离排序，最多打击最近 4 个
        List<LivingEntity> nearby = serverLevel.m_45976_(LivingEntity.class,
                player.m_20191_().m_82400_(10.0D))
                .stream()
                .filter(e -> e != player && e.m_6084_())
                .sorted(Comparator.comparingDouble(player::m_20280_))
                .collect(Collectors.toList());
        // Caps bolts at four but works with fewer targets; a target inside 5 blocks can take both
        // the slam damage and a bolt.
        int boltCount = Math.min(4, nearby.size());
        for (int i = 0; i < boltCount; i++) {
            LivingEntity t = nearby.get(i);
            LightningBolt bolt = EntityType.f_20465_.m_20615_(serverLevel);
            // Entity creation may return null; that target is then skipped.
            if (bolt != null) {
                bolt.m_6027_(t.m_20185_(), t.m_20186_(), t.m_20189_());
                serverLevel.m_7967_(bolt);
            }
        }
        serverLevel.m_5594_(null, player.m_20183_(),
                SoundEvents.f_11668_, SoundSource.PLAYERS, 2.0F, 0.6F);
        serverLevel.m_5594_(null, player.m_20183_(),
                SoundEvents.f_12090_, SoundSource.WEATHER, 1.5F, 1.2F);
    }
}
