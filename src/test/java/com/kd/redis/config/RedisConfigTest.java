/*
 * Exercises RedisConfig against live servers with one authenticated node on a chosen db, a
 * three-node cluster and a node string without a port. Each test builds RedisConfig from fresh
 * properties and then reads clients through its static getters.
 */
package com.kd.redis.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisCluster;

/** Runs against the servers of start-redis.sh */
public class RedisConfigTest
{
    private static RedisProperties properties(String nodes)
    {
        RedisProperties properties = new RedisProperties();
        properties.setNodes(nodes);
        return properties;
    }

    @Test
    public void oneNodeGivesAuthenticatedJedisOnConfiguredDb()
    {
        RedisProperties properties = properties("127.0.0.1:6380");
        properties.setAuth("secret");
        properties.setDb(3);
        new RedisConfig(properties);
        Jedis jedis = RedisConfig.getJedis();
        // nanoTime gives a different value on each run, so a key left over from an earlier run
        // cannot make the check pass.
        String value = String.valueOf(System.nanoTime());
        jedis.set("one-node", value);
        assertEquals(value, jedis.get("one-node"));
        // The same connection is switched to db 0, where the value must differ, which shows the
        // write went to db 3.
        jedis.select(0);
        assertNotEquals(value, jedis.get("one-node"));
        jedis.close();
    }

    @Test
    public void clusterIsBuiltOnceOverAllNodes()
    {
        new RedisConfig(properties("127.0.0.1:7001,127.0.0.1:7002,127.0.0.1:7003"));
        JedisCluster cluster = RedisConfig.getJedisCluster();
        // a, b and c hash to slots on three different masters
        for (String key : new String[] {"a", "b", "c"})
        {
            cluster.set(key, key + "-value");
            assertEquals(key + "-value", cluster.get(key));
        }
        assertEquals(3, cluster.getClusterNodes().size());
        // A second call must return the very same instance.
        assertSame(cluster, RedisConfig.getJedisCluster());
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void nodeWithoutPortThrows()
    {
        // A node with no ':port' part is expected to fail with ArrayIndexOutOfBoundsException.
        new RedisConfig(properties("127.0.0.1"));
    }
}
